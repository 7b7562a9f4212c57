package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedTriggerRepository
import library.data.usecase.ToggleSelectedCravingTriggerOnce
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Factory for ToggleSelectedCravingTriggerOnce built from the scope; parameters is never read.
 */
internal object ToggleSelectedCravingTriggerOnceDefinition : (Scope, a) -> ToggleSelectedCravingTriggerOnce {
    override fun invoke(scope: Scope, parameters: a): ToggleSelectedCravingTriggerOnce {
        // Argument order is SelectedTriggerRepository, ThreadExecutor, PostExecutionThread.
        return ToggleSelectedCravingTriggerOnce(
            scope.g(SelectedTriggerRepository::class, null, null),
            scope.g(ThreadExecutor::class, null, null),
            scope.g(PostExecutionThread::class, null, null)
        )
    }
}
