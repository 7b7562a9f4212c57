/*
 * Creates a GetActiveSubstitutionOnceAndStream from whatever scope.g yields for
 * SubstitutionRepository, ThreadExecutor and PostExecutionThread, passed in that order.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.GetActiveSubstitutionOnceAndStream

import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object GetActiveSubstitutionOnceAndStreamFactory : Function2<Scope, a, GetActiveSubstitutionOnceAndStream> {
    /**
     * The it argument is never read; each g call gets the class plus two nulls, so every
     * invocation with the same scope asks for the same three lookups.
     */
    override fun invoke(scope: Scope, it: a): GetActiveSubstitutionOnceAndStream =
        GetActiveSubstitutionOnceAndStream(
            scope.g(SubstitutionRepository::class, null, null),
            scope.g(ThreadExecutor::class, null, null),
            scope.g(PostExecutionThread::class, null, null)
        )
}
