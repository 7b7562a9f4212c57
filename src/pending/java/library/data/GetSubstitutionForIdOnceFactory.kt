/*
 * Builds a GetSubstitutionForIdOnce use case from a substitution repository, a thread executor and
 * a post-execution thread taken from the given Koin scope. A new use case is created each time.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.GetSubstitutionForIdOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Factory for creating [GetSubstitutionForIdOnce]
 *
 */
object GetSubstitutionForIdOnceFactory : (Scope, a_2) -> GetSubstitutionForIdOnce {

    override fun invoke(scope: Scope, parameters: a_2): GetSubstitutionForIdOnce {
        // Each cast throws ClassCastException if a looked-up value has another type.
        val postExecutionThread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
        val threadExecutor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.c(SubstitutionRepository::class, null, null) as SubstitutionRepository
        // Although the repository is fetched last, it is the first constructor argument, followed
        // by the executor and the post-execution thread.
        return GetSubstitutionForIdOnce(repository, threadExecutor, postExecutionThread)
    }
}
