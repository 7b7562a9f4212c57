package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.CompletableUseCase
import org.threeten.bp.LocalDate

/**
 * Records a calendar date as a day with no consumption, as a CompletableUseCase.
 */
class MarkDayAsNonConsumptionUsecase(
  private val consumptionRepository: ConsumptionRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : CompletableUseCase<MarkDayAsNonConsumptionUsecase.NonConsumptionParam>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseObservable(params: NonConsumptionParam): Completable {
    // The repository call builds the Completable. Whether an existing entry for that date is
    // replaced or duplicated depends on createNonConsumptionDay.
    return consumptionRepository.createNonConsumptionDay(params.date)
  }

  /**
   * A LocalDate carries no time or zone, so the day is given as a plain calendar date.
   */
  data class NonConsumptionParam(val date: LocalDate)
}
