/*
 * Toggles a single craving trigger in the selected-trigger repository and hands the repository's
 * Completable to CompletableUseCase, which schedules it.
 */
package library.data.usecase

import library.data.entity.craving.TriggerEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedTriggerRepository
import library.data.usecase.base.CompletableUseCase

class ToggleSelectedCravingTriggerOnce(
    private val repository: SelectedTriggerRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<ToggleSelectedCravingTriggerOnce.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params) =
        repository.toggleItemInSelectedTriggerOnce(params.triggerEntity)

    /**
     * Wraps the trigger so the use case fits the single params type of its base class.
     */
    data class Params(val triggerEntity: TriggerEntity)
}
