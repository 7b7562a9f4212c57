/*
 * Creates a CreateActiveUserSubstitutionOnce from the SubstitutionRepository, ThreadExecutor and
 * PostExecutionThread that scope.g returns for each class.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.CreateActiveUserSubstitutionOnce

import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object CreateActiveUserSubstitutionOnceFactory : Function2<Scope, a, CreateActiveUserSubstitutionOnce> {
    /**
     * The it argument is unused, and each g call passes two nulls, so the result depends only on
     * what the scope returns for these three classes.
     */
    override fun invoke(scope: Scope, it: a): CreateActiveUserSubstitutionOnce =
        CreateActiveUserSubstitutionOnce(
            scope.g(SubstitutionRepository::class, null, null),
            scope.g(ThreadExecutor::class, null, null),
            scope.g(PostExecutionThread::class, null, null)
        )
}
