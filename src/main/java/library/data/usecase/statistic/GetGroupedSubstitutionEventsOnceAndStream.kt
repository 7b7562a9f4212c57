/*
 * Turns the repository's stream of recorded substitution intake events into per-day buckets for a
 * statistics window, and recomputes them on every repository emission. Each emission keeps the
 * events that fall after the cutoff and not later than the current moment. It orders them by
 * intake time, groups them by calendar date, adds empty lists for days without events and returns
 * the map sorted by ascending date.
 */
package library.data.usecase.statistic

import io.reactivex.Flowable
import library.data.entity.intake.IntakeEventEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class GetGroupedSubstitutionEventsOnceAndStream(
  private val intakeDataRepository: IntakeRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread) :
  FlowableUseCase<Map<LocalDate, List<IntakeEventEntity>>, GetGroupedSubstitutionEventsOnceAndStream.FilterParameter>(
    threadExecutor,
    postExecutionThread) {
  data class FilterParameter(val cutOffDays: Long)

  override fun buildUseCaseObservable(
    params: FilterParameter): Flowable<Map<LocalDate, List<IntakeEventEntity>>> {
    /**
     * This is fixed when the stream is built: with cutOffDays 7 on the 10th it is the 3rd at
     * 00:00, and because the check is strictly after, an event at exactly that instant is dropped.
     */
    val cutOff = LocalDate.now().atStartOfDay().minusDays(params.cutOffDays)

    return intakeDataRepository.getAllRecordedSubstitutionIntakeEventsOnceAndStream()
      .map { intakeEvents ->
        // Taken per emission, so an intake recorded after the stream was built is not cut off.
        val now = LocalDateTime.now()
        intakeEvents.filter {
          isInTimeframe(it, cutOff, now)
        }.sortedBy {
          getIntakeTime(it)
        }.groupBy {
          getIntakeDate(it)
        }.toMutableMap()
          .fillEmptyDays(params, now.toLocalDate())
          .toSortedMap()
      }
  }

  // Adds an empty entry for every day of the time frame without events
  private fun MutableMap<LocalDate, List<IntakeEventEntity>>.fillEmptyDays(params: FilterParameter,
                                                                          today: LocalDate): MutableMap<LocalDate, List<IntakeEventEntity>> {
    // The range is inclusive, so cutOffDays 7 yields 8 keys, from today back to seven days
    // earlier; days that already hold events keep their lists.
    for (i in 0..params.cutOffDays) {
      val currentDate = today.minusDays(i)
      if (this[currentDate] == null) {
        this[currentDate] = emptyList()
      }
    }
    return this
  }

  private fun getIntakeDate(it: IntakeEventEntity) =
    when (it) {
      is IntakeEventEntity.UnplannedIntakeEventEntity -> it.intakeDate.toLocalDate()
      is IntakeEventEntity.ScheduledIntakeEventEntity -> it.intakeDate.toLocalDate()
    }

  private fun getIntakeTime(it: IntakeEventEntity) =
    when (it) {
      is IntakeEventEntity.UnplannedIntakeEventEntity -> it.intakeDate
      is IntakeEventEntity.ScheduledIntakeEventEntity -> it.intakeDate
    }

  private fun isInTimeframe(it: IntakeEventEntity,
                            cutOff: LocalDateTime,
                            now: LocalDateTime) =
    it.intakeDate.isAfter(cutOff) && !it.intakeDate.isAfter(now)
}
