package library.data.usecase.statistic

import a7.e_2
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
    params: FilterParameter): e_2<List<IntakeEventEntity>> {
    /**
     * Fixed when the stream is built, while the upper bound below is read again for every element.
     */
    val cutOff = LocalDate.now().atStartOfDay().a0(params.cutOffDays)

    return intakeDataRepository.getAllRecordedSubstitutionIntakeEventsOnceAndStream()
      .I {
        it.filter { entity ->
          isInTimeframe(entity, cutOff, LocalDateTime.now())
        }
      }
  }

  private fun isInTimeframe(it: IntakeEventEntity,
                            cutOff: LocalDateTime,
                            now: LocalDateTime) =
    it.intakeDate.B(cutOff) && !it.intakeDate.B(now)
}
