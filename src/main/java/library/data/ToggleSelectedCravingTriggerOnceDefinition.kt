/*
 * Builds a ToggleSelectedCravingTriggerOnce for Koin, resolving its dependencies inline from the
 * scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedTriggerRepository
import library.data.usecase.ToggleSelectedCravingTriggerOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ToggleSelectedCravingTriggerOnceDefinition : (Scope, DefinitionParameters) -> ToggleSelectedCravingTriggerOnce {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ToggleSelectedCravingTriggerOnce {
        // The selected-trigger repository, thread executor and post-execution thread are looked up
        // left to right as the arguments are evaluated, and each lookup uses no qualifier and no
        // parameters.
        return ToggleSelectedCravingTriggerOnce(
            scope.get(SelectedTriggerRepository::class, null, null),
            scope.get(ThreadExecutor::class, null, null),
            scope.get(PostExecutionThread::class, null, null)
        )
    }
}
