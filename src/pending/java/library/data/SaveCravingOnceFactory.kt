/*
 * Creates a SaveCravingOnce from the CravingRepository, ThreadExecutor and PostExecutionThread
 * that scope.g returns for each class.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.SaveCravingOnce

import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object SaveCravingOnceFactory : Function2<Scope, a, SaveCravingOnce> {
    /**
     * The it argument is never read, and each g call passes two nulls, so only the scope decides
     * the dependencies.
     */
    override fun invoke(scope: Scope, it: a): SaveCravingOnce =
        SaveCravingOnce(
            scope.g(CravingRepository::class, null, null),
            scope.g(ThreadExecutor::class, null, null),
            scope.g(PostExecutionThread::class, null, null)
        )
}
