/*
 * Exports mood events to CSV from the repository's stream in the same way as the craving export. A
 * null parameter exports everything, and a start/end millisecond pair filters by entry date.
 */
package library.data.usecase.export

import io.reactivex.Single
import library.data.entity.mood.MoodEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.provider.CsvExportProvider
import library.data.repository.base.MoodRepository
import library.data.usecase.base.SingleUseCase
import library.data.util.toMillis

class ExportMoodEntriesUsecase(
    private val moodRepository: MoodRepository,
    private val csvExport: CsvExportProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<String, Pair<Long, Long>?>(
    threadExecutor,
    postExecutionThread
) {
    override fun buildUseCaseObservable(params: Pair<Long, Long>?): Single<String> {
        return when (params) {
            null -> exportAll()
            else -> exportWithDateRange(params)
        }
    }

    private fun exportAll(): Single<String> {
        // Only the first emitted list is used, and an empty list is used when the stream completes
        // without one, so the export finishes.
        return moodRepository.getMoodEventsOnceAndStream().first(emptyList())
            .flatMap { csvExport.exportMoodToFile(it) }
    }

    private fun exportWithDateRange(params: Pair<Long, Long>): Single<String> {
        val (startTimestamp, endTimestamp) = params
        return moodRepository.getMoodEventsOnceAndStream().first(emptyList())
            .map {
                // The range check includes both ends, and a reversed pair such as 5000..1000
                // matches nothing.
                it.filter{ it.entryDate.toMillis() in startTimestamp..endTimestamp }
            }
            .flatMap { csvExport.exportMoodToFile(it, startTimestamp, endTimestamp) }
    }
}
