/*
 * Builds a SaveScheduleListOnce from a Koin Scope, as a function object of type (Scope,
 * ParametersHolder) -> SaveScheduleListOnce. Its invoke fetches a SubstitutionRepository, a
 * ThreadExecutor and a PostExecutionThread through scope.g, then passes them to the constructor in
 * that same order.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.SaveScheduleListOnce

import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

internal object SaveScheduleListOnceFactory: (Scope, ParametersHolder) -> SaveScheduleListOnce {
    override fun invoke(scope: Scope, it: ParametersHolder): SaveScheduleListOnce {
        val substitutionRepository: SubstitutionRepository = scope.g(SubstitutionRepository::class, null, null)
        val threadExecutor: ThreadExecutor = scope.g(ThreadExecutor::class, null, null)
        val postExecutionThread: PostExecutionThread = scope.g(PostExecutionThread::class, null, null)
        return SaveScheduleListOnce(substitutionRepository, threadExecutor, postExecutionThread)
    }
}
