/*
 * Resolves the craving repository, thread executor and post-execution thread from a Koin scope and
 * hands them to a new GetDefaultCravingTrigger; the object holds no state, so one instance serves
 * every lookup.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.GetDefaultCravingTrigger
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDefaultCravingTriggerDefinition : (Scope, DefinitionParameters) -> GetDefaultCravingTrigger {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDefaultCravingTrigger {
        val thread: PostExecutionThread = scope.get(PostExecutionThread::class, null, null)
        val executor: ThreadExecutor = scope.get(ThreadExecutor::class, null, null)
        val repository: CravingRepository = scope.get(CravingRepository::class, null, null)
        // The lookups run thread first, but the arguments go in as repository, executor, thread.
        return GetDefaultCravingTrigger(
            repository,
            executor,
            thread
        )
    }
}
