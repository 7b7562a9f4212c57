/*
 * Exports recorded substitution intake events to CSV together with plan data: the active intake
 * data and all schedules. Both sources are zipped, and the event list and the plan pair go to the
 * provider. Only the events are narrowed when a millisecond range is given, while the plan data
 * always goes out whole.
 */
package library.data.usecase.export

import io.reactivex.Single
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.intake.ScheduleEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.provider.CsvExportProvider
import library.data.repository.base.IntakeRepository
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.SingleUseCase
import library.data.util.toMillis
import io.reactivex.rxkotlin.Singles

class ExportSubstitutionEntriesUsecase(
    substitutionRepository: SubstitutionRepository,
    intakeRepository: IntakeRepository,
    private val csvExport: CsvExportProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<String, Pair<Long, Long>?>(
    threadExecutor,
    postExecutionThread
) {
    /**
     * The repository streams are fetched at construction, but each export subscribes afresh.
     * firstOrError makes the export fail if either plan stream completes without emitting, unlike
     * the events, which fall back to an empty list.
     */
    private val planInformation: Single<Pair<List<IntakeEntity>, List<ScheduleEntity>>> =
        Singles.zip(
            substitutionRepository.getActiveIntakeDataOnceAndStream().firstOrError(),
            substitutionRepository.getAllSchedulesOnceAndStream().firstOrError()
        )
    /**
     * A stream that completes without emitting yields an empty list here, so missing events do not
     * fail the export.
     */
    private val substitutionEntries: Single<List<IntakeEventEntity>> =
        intakeRepository.getAllRecordedSubstitutionIntakeEventsOnceAndStream().first(emptyList())

    override fun buildUseCaseObservable(params: Pair<Long, Long>?): Single<String> {
        return when (params) {
            null -> exportAll()
            else -> exportWithDateRange(params)
        }
    }

    private fun exportAll(): Single<String> {
        return Singles.zip(substitutionEntries, planInformation)
            .flatMap { (entries, scheduleInformation) ->
                csvExport.exportSubstitutionToFile(entries, scheduleInformation)
            }
    }

    private fun exportWithDateRange(params: Pair<Long, Long>): Single<String> {
        val (startTimestamp, endTimestamp) = params
        val filteredSubstitutions = substitutionEntries.map {
            // The filter uses intakeDate and keeps both bounds: with 100..200, events at 100 and
            // 200 ms are kept.
            it.filter { it.intakeDate.toMillis() in startTimestamp..endTimestamp }
        }
        // The zip waits for both Singles, and an error from either fails the whole export.
        return Singles.zip(filteredSubstitutions, planInformation)
            .flatMap { (entries, scheduleInformation) ->
                csvExport.exportSubstitutionToFile(
                    entries,
                    scheduleInformation,
                    startTimestamp,
                    endTimestamp
                )
            }
    }
}
