/*
 * Writes consumption events to a CSV export through CsvExportProvider, optionally keeping only
 * events whose time falls inside a millisecond range.
 */
package library.data.usecase.export

import io.reactivex.Single
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.provider.CsvExportProvider
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.SingleUseCase
import library.data.util.toMillis

class ExportConsumptionEntriesUsecase(
    private val consumptionRepository: ConsumptionRepository,
    private val csvExport: CsvExportProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<String, Pair<Long, Long>?>(threadExecutor, postExecutionThread) {

    // A null range exports every entry.
    override fun buildUseCaseObservable(params: Pair<Long, Long>?): Single<String> =
        if (params != null) {
            exportWithDateRange(params)
        } else {
            exportAll()
        }

    /**
     * first(emptyList()) takes just the first emission of the once-and-stream source, turning it
     * into a Single that finishes; if the source completes without emitting, an empty list is
     * exported.
     */
    private fun exportAll(): Single<String> =
        consumptionRepository.getConsumptionEventsOnceAndStream()
            .first(emptyList())
            .flatMap { event ->
                csvExport.exportConsumptionToFile(event)
            }

    private fun exportWithDateRange(params: Pair<Long, Long>): Single<String> {
        val (startTimestamp, endTimestamp) = params

        return consumptionRepository.getConsumptionEventsOnceAndStream()
            .first(emptyList())
            .map { event ->
                event.filter { entity ->
                    val eventTimeMillis = entity.eventTime.toMillis()
                    // The range is inclusive on both ends: with start 1000 and end 2000, an event
                    // at 2000 is kept and one at 2001 dropped; if start exceeds end, no event
                    // passes.
                    eventTimeMillis in startTimestamp..endTimestamp
                }
            }
            .flatMap { event ->
                csvExport.exportConsumptionToFile(event, startTimestamp, endTimestamp)
            }
    }
}
