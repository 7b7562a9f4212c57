/*
 * Builds a DeleteIntakeEventForIdOnce use case from a post-execution thread, a thread executor and
 * an intake repository taken from the given Koin scope. A new instance is returned on each call.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.DeleteIntakeEventForIdOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Factory to create [DeleteIntakeEventForIdOnce].
 *
 */
object DeleteIntakeEventForIdOnceFactory: (Scope, a_2) -> DeleteIntakeEventForIdOnce {

    override fun invoke(scope: Scope, parameters: a_2): DeleteIntakeEventForIdOnce {
        // Each value returned by c is cast to the expected type, so a value of another type fails
        // with ClassCastException at this point rather than later.
        val postExecutionThread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
        val threadExecutor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.c(IntakeRepository::class, null, null) as IntakeRepository
        // The arguments are passed positionally as repository, executor, then post-execution
        // thread.
        return DeleteIntakeEventForIdOnce(repository, threadExecutor, postExecutionThread)
    }
}
