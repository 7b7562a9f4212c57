/*
 * Builds a SetUserTriggerInvisible use case from a craving repository, a thread executor and a
 * post-execution thread taken from the given Koin scope. A new instance is returned on every call.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.SetUserTriggerInvisible
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 *
 * factory to retrieve [SetUserTriggerInvisible] object.
 *
 */
object SetUserTriggerInvisibleFactory: (Scope, a_2) -> SetUserTriggerInvisible {

    override fun invoke(scope: Scope, parameters: a_2): SetUserTriggerInvisible {

        // The lookups fetch the executor first and the repository last. Their order has no effect,
        // since none uses another's result.
        val threadExecutor = scope.c(ThreadExecutor::class, null, null)
                as ThreadExecutor
        val postExecutionThread = scope.c(PostExecutionThread::class, null, null)
                as PostExecutionThread
        val repository = scope.c(CravingRepository::class, null, null)
                as CravingRepository

        // The arguments are passed in positional order: repository, executor, then post-execution
        // thread.
        return SetUserTriggerInvisible(
                repository,
                threadExecutor,
                postExecutionThread
        )
    }
}
