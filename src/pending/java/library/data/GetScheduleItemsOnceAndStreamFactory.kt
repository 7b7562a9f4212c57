/*
 * Creates a GetScheduleItemsOnceAndStream from the SubstitutionRepository, ThreadExecutor and
 * PostExecutionThread that scope.g returns.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.GetScheduleItemsOnceAndStream

import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object GetScheduleItemsOnceAndStreamFactory : Function2<Scope, a, GetScheduleItemsOnceAndStream> {
    /**
     * The it argument is ignored, and every g call passes two nulls, so the result depends only on
     * what the scope returns for these three classes.
     */
    override fun invoke(scope: Scope, it: a): GetScheduleItemsOnceAndStream =
        GetScheduleItemsOnceAndStream(
            scope.g(SubstitutionRepository::class, null, null),
            scope.g(ThreadExecutor::class, null, null),
            scope.g(PostExecutionThread::class, null, null)
        )
}
