/*
 * Builds an AddUserEnteredTriggerOnce for Koin by resolving the thread executor, post-execution
 * thread and craving repository from the given scope, then passing them into a new instance on
 * every call.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.AddUserEnteredTriggerOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddUserEnteredTriggerOnceDefinition : (Scope, DefinitionParameters) -> AddUserEnteredTriggerOnce {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddUserEnteredTriggerOnce {
        val executor: ThreadExecutor = scope.get(ThreadExecutor::class, null, null)
        val thread: PostExecutionThread = scope.get(PostExecutionThread::class, null, null)
        val repository: CravingRepository = scope.get(CravingRepository::class, null, null)
        // Constructor arguments are positional: repository first, then executor, then thread,
        // whatever order they were looked up in above.
        return AddUserEnteredTriggerOnce(
            repository,
            executor,
            thread
        )
    }
}
