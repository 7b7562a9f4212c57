/*
 * Supplies Koin with a fresh GetSelectedTriggerOnceAndStream per call, wired to the
 * selected-trigger repository, the post-execution thread and the thread executor, each fetched
 * from the scope by type alone.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedTriggerRepository
import library.data.usecase.GetSelectedTriggerOnceAndStream
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSelectedTriggerOnceAndStreamDefinition : (Scope, DefinitionParameters) -> GetSelectedTriggerOnceAndStream {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSelectedTriggerOnceAndStream {
        val repository: SelectedTriggerRepository = scope.get(SelectedTriggerRepository::class, null, null)
        val thread: PostExecutionThread = scope.get(PostExecutionThread::class, null, null)
        val executor: ThreadExecutor = scope.get(ThreadExecutor::class, null, null)
        // The thread is resolved before the executor, but the constructor takes the executor
        // second and the thread third, so the argument list must not follow the lookup order.
        return GetSelectedTriggerOnceAndStream(
            repository,
            executor,
            thread
        )
    }
}
