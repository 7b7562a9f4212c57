/*
 * Builds a GetIntakeEventForIdOnce use case from an intake repository, a thread executor and a
 * post-execution thread taken from the given Koin scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.GetIntakeEventForIdOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Factory for creating [GetIntakeEventForIdOnce]
 *
 */
object GetIntakeEventForIdOnceFactory : (Scope, a_2) -> GetIntakeEventForIdOnce {

    override fun invoke(scope: Scope, parameters: a_2): GetIntakeEventForIdOnce {
        // The three lookups do not depend on one another. Each result is cast to its declared type
        // and throws ClassCastException on a mismatch.
        val intakeRepo = scope.c(IntakeRepository::class, null, null) as IntakeRepository
        val threadExecutor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
        val postExecutionThread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread

        // The arguments are passed in positional order: repository, executor, then post-execution
        // thread.
        return GetIntakeEventForIdOnce(intakeRepo, threadExecutor, postExecutionThread)
    }
}
