/*
 * Builds SetSelectedCravingTriggerOnce from the selected-trigger repository and both threading
 * dependencies, all resolved from the Koin scope whose definitions must already cover those three
 * types.
 */
package library.data

import app.factory2.ParametersHolder
import library.data.usecase.SetSelectedCravingTriggerOnce
import org.koin.core.scope.Scope

internal object SetSelectedCravingTriggerOnceFactory : Function2<Scope, ParametersHolder, SetSelectedCravingTriggerOnce> {
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): SetSelectedCravingTriggerOnce =
            SetSelectedCravingTriggerOnce(
                    selectedTriggerRepository = scope.get(),
                    postExecutionThread = scope.get(),
                    threadExecutor = scope.get()
            )
}
