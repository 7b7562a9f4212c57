/*
 * Streams recorded substitution intake events from the repository and, on each emission, keeps
 * only those after a cutoff and not later than the current moment, in the repository's order
 * without sorting or grouping.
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

class GetRecordedSubstitutionIntakeEventsOnceAndStream(
  private val intakeDataRepository: IntakeRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread) :
  FlowableUseCase<List<IntakeEventEntity>, GetRecordedSubstitutionIntakeEventsOnceAndStream.FilterParameter>(
    threadExecutor,
    postExecutionThread) {

  data class FilterParameter(val cutOffDays: Long)

  override fun buildUseCaseObservable(
    params: FilterParameter): Flowable<List<IntakeEventEntity>> {
    /**
     * Midnight cutOffDays before today, computed once when the stream is built; an event at
     * exactly this instant is excluded because the check is strictly after.
     */
    val cutOff = LocalDate.now().atStartOfDay().minusDays(params.cutOffDays)

    return intakeDataRepository.getAllRecordedSubstitutionIntakeEventsOnceAndStream()
      .map {
        it.filter { entity ->
          isInTimeframe(entity, cutOff, LocalDateTime.now())
        }
      }
  }

  private fun isInTimeframe(it: IntakeEventEntity,
                            cutOff: LocalDateTime,
                            now: LocalDateTime) =
    it.intakeDate.isAfter(cutOff) && !it.intakeDate.isAfter(now)
}
