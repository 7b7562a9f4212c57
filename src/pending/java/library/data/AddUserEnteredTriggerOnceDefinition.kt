package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.AddUserEnteredTriggerOnce
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Factory for AddUserEnteredTriggerOnce built from the scope; parameters is never read.
 */
internal object AddUserEnteredTriggerOnceDefinition : (Scope, a) -> AddUserEnteredTriggerOnce {
    override fun invoke(scope: Scope, parameters: a): AddUserEnteredTriggerOnce {
        val executor: ThreadExecutor = scope.g(ThreadExecutor::class, null, null)
        val thread: PostExecutionThread = scope.g(PostExecutionThread::class, null, null)
        val repository: CravingRepository = scope.g(CravingRepository::class, null, null)
        // The executor is fetched first, but the constructor takes the repository first, then
        // executor, then thread.
        return AddUserEnteredTriggerOnce(
            repository,
            executor,
            thread
        )
    }
}
