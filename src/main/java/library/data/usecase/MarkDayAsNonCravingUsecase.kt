package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.CompletableUseCase
import org.threeten.bp.LocalDate

/**
 * Records a calendar date as a day without cravings, as a CompletableUseCase taking
 * NonCravingParam.
 */
class MarkDayAsNonCravingUsecase(
  private val cravingRepository: CravingRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : CompletableUseCase<MarkDayAsNonCravingUsecase.NonCravingParam>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseObservable(params: NonCravingParam): Completable {
    // The Completable comes from createNonCravingDay. How a repeated date is handled is up to that
    // method.
    return cravingRepository.createNonCravingDay(params.date)
  }

  /**
   * The date is a LocalDate, with no time-of-day or zone attached.
   */
  data class NonCravingParam(val date: LocalDate)
}
