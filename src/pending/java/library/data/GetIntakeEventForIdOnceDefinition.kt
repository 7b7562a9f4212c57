package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.GetIntakeEventForIdOnce
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Factory for GetIntakeEventForIdOnce built from the scope; parameters is never read.
 */
internal object GetIntakeEventForIdOnceDefinition : (Scope, a) -> GetIntakeEventForIdOnce {
    override operator fun invoke(scope: Scope, parameters: a): GetIntakeEventForIdOnce {
        // Argument order is IntakeRepository, ThreadExecutor, PostExecutionThread.
        return GetIntakeEventForIdOnce(
            scope.g(IntakeRepository::class, null, null),
            scope.g(ThreadExecutor::class, null, null),
            scope.g(PostExecutionThread::class, null, null)
        )
    }
}
