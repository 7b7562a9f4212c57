/*
 * Saves a list of selected craving triggers through the repository, wrapping the list in Params so
 * the base use case gets a single parameter type.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.entity.craving.TriggerEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedTriggerRepository
import library.data.usecase.base.CompletableUseCase

class SetSelectedCravingTriggerOnce(
    private val repository: SelectedTriggerRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<SetSelectedCravingTriggerOnce.Params>(threadExecutor, postExecutionThread) {

    data class Params(val triggerEntityList: List<TriggerEntity>)

    override fun buildUseCaseObservable(params: Params): Completable {
        /**
         * The list is passed on exactly as given, whether it is empty or not.
         */
        return repository.setSelectedTriggerOnce(params.triggerEntityList)
    }
}
