/*
 * Builds a HasUserSubstitutionCreated use case from a substitution repository, a thread executor
 * and a post-execution thread resolved from the given Koin scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.HasUserSubstitutionCreated
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory to create [HasUserSubstitutionCreated]
 *
 */
object HasUserSubstitutionCreatedFactory: (Scope, DefinitionParameters) -> HasUserSubstitutionCreated {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HasUserSubstitutionCreated {
        // The executor and post-execution thread are fetched before the repository, but the
        // constructor receives the repository first, then the executor, then the post-execution
        // thread. The lookups are independent, so only the argument order at the call matters.
        val threadExecutor = scope.get(ThreadExecutor::class, null, null) as ThreadExecutor
        val postExecutionThread = scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
        val repo = scope.get(SubstitutionRepository::class, null, null) as SubstitutionRepository
        return HasUserSubstitutionCreated(repo, threadExecutor, postExecutionThread)
    }
}
