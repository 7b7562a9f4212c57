/*
 * Assembles a new HasUserSubstitutionCreated on each invoke from a thread executor, a
 * post-execution thread and a SubstitutionRepository, all taken out of the Koin scope.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.HasUserSubstitutionCreated
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_34 : Function2<Scope, a, HasUserSubstitutionCreated> {
    override fun invoke(scope: Scope, it: a): HasUserSubstitutionCreated {
        val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
        val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
        val repository = scope.g(SubstitutionRepository::class, null, null) as SubstitutionRepository
        // The constructor takes repository, executor, thread in that order, unlike the lookup
        // order above. A wrong-typed or null lookup fails at its as cast.
        return HasUserSubstitutionCreated(repository, executor, thread)
    }
}
