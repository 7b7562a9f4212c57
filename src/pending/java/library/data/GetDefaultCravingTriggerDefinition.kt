package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.GetDefaultCravingTrigger
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Factory for GetDefaultCravingTrigger built from the scope; parameters is not read.
 */
internal object GetDefaultCravingTriggerDefinition : (Scope, a) -> GetDefaultCravingTrigger {
    override fun invoke(scope: Scope, parameters: a): GetDefaultCravingTrigger {
        val thread: PostExecutionThread = scope.g(PostExecutionThread::class, null, null)
        val executor: ThreadExecutor = scope.g(ThreadExecutor::class, null, null)
        val repository: CravingRepository = scope.g(CravingRepository::class, null, null)
        // The locals are fetched thread first, but the constructor takes repository, executor,
        // thread in that order.
        return GetDefaultCravingTrigger(
            repository,
            executor,
            thread
        )
    }
}
