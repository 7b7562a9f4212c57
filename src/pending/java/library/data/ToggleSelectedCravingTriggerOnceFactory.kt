/*
 * Creates ToggleSelectedCravingTriggerOnce over the same selected-trigger repository type that the
 * set, clear and get selected-trigger factories resolve, plus a thread executor and post-execution
 * thread from the Koin scope.
 */
package library.data

import app.factory2.ParametersHolder
import library.data.usecase.ToggleSelectedCravingTriggerOnce
import org.koin.core.scope.Scope

internal object ToggleSelectedCravingTriggerOnceFactory : Function2<Scope, ParametersHolder, ToggleSelectedCravingTriggerOnce> {
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): ToggleSelectedCravingTriggerOnce =
            ToggleSelectedCravingTriggerOnce(
                    selectedTriggerRepository = scope.get(),
                    threadExecutor = scope.get(),
                    postExecutionThread = scope.get()
            )
}
