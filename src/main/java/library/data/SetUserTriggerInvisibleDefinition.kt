/*
 * Resolves the thread executor, post-execution thread and craving repository from a Koin scope and
 * returns a new SetUserTriggerInvisible wired with them.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.SetUserTriggerInvisible
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetUserTriggerInvisibleDefinition : (Scope, DefinitionParameters) -> SetUserTriggerInvisible {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetUserTriggerInvisible {
        val executor: ThreadExecutor = scope.get(ThreadExecutor::class, null, null)
        val thread: PostExecutionThread = scope.get(PostExecutionThread::class, null, null)
        val repository: CravingRepository = scope.get(CravingRepository::class, null, null)
        // The repository goes first in the constructor even though it is resolved last, and the
        // executor precedes the thread.
        return SetUserTriggerInvisible(
            repository,
            executor,
            thread
        )
    }
}
