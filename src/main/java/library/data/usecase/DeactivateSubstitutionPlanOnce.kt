package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.CompletableUseCase

/**
 * Updates all intake data to deactivate the active substitution plan
 */
class DeactivateSubstitutionPlanOnce(
    private val substitutionRepository: SubstitutionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {
    /**
     * Every intake in the current list is set inactive, and then the intake schedules are
     * deleted.
     */
    override fun buildUseCaseObservable(params: Unit): Completable =
        substitutionRepository.getActiveIntakeDataOnceAndStream()
            .first(emptyList())
            .flattenAsFlowable { it }
            .flatMapCompletable {
                // The copy keeps every field except isActive, so only the active flag changes.
                substitutionRepository.updateIntakeEntityOnce(it.copy(isActive = false))
                    .ignoreElement()
            }
            .andThen(substitutionRepository.deleteAllIntakeSchedules())
}
