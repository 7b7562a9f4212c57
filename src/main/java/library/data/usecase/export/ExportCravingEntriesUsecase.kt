/*
 * Exports craving entries to CSV through CsvExportProvider, emitting the provider's String result.
 * A null parameter exports every entry, while a millisecond pair keeps entries inside it and also
 * hands the bounds to the provider.
 */
package library.data.usecase.export

import io.reactivex.Single
import library.data.entity.craving.CravingEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.provider.CsvExportProvider
import library.data.usecase.base.SingleUseCase
import library.data.usecase.statistic.StreamCravingEntriesUsecase
import library.data.util.toMillis

class ExportCravingEntriesUsecase(
    private val streamCravingEntriesUsecase: StreamCravingEntriesUsecase,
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
        // first(emptyList()) takes one snapshot of the stream so the Single can complete, and
        // yields an empty list if the stream completes without emitting.
        return streamCravingEntriesUsecase(Unit).first(emptyList())
            .flatMap { csvExport.exportCravingToFile(it) }
    }

    private fun exportWithDateRange(params: Pair<Long, Long>): Single<String> {
        val (startTimestamp, endTimestamp) = params
        return streamCravingEntriesUsecase(Unit).first(emptyList())
            .map {
                // Both bounds are inclusive: with 1000..2000 an entry at 2000 ms stays; when start
                // exceeds end the range is empty and no entry passes.
                it.filter{ it.entryDate.toMillis() in startTimestamp..endTimestamp }
            }
            .flatMap { csvExport.exportCravingToFile(it, startTimestamp, endTimestamp) }
    }
}
