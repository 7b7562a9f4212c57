package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.HasUserSubstitutionCreated
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Factory to create [HasUserSubstitutionCreated]
 *
 */
object HasUserSubstitutionCreatedFactory: (Scope, a_2) -> HasUserSubstitutionCreated {

    /**
     * Each call creates a new instance; nothing about substitutions is checked here.
     */
    override fun invoke(scope: Scope, parameters: a_2): HasUserSubstitutionCreated {
        val threadExecutor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
        val postExecutionThread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
        val repo = scope.c(SubstitutionRepository::class, null, null) as SubstitutionRepository
        // The order must stay repository, thread executor, post-execution thread.
        return HasUserSubstitutionCreated(repo, threadExecutor, postExecutionThread)
    }
}
