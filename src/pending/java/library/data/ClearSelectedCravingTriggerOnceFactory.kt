/*
 * Constructs ClearSelectedCravingTriggerOnce from the selected-trigger repository and both
 * threading dependencies resolved from the Koin scope, with the app's own ParametersHolder as the
 * second invoke argument.
 */
package library.data

import app.factory2.ParametersHolder
import library.data.usecase.ClearSelectedCravingTriggerOnce
import org.koin.core.scope.Scope

internal object ClearSelectedCravingTriggerOnceFactory : Function2<Scope, ParametersHolder, ClearSelectedCravingTriggerOnce> {
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): ClearSelectedCravingTriggerOnce =
            ClearSelectedCravingTriggerOnce(
                    selectedTriggerRepository = scope.get(),
                    postExecutionThread = scope.get(),
                    threadExecutor = scope.get()
            )
}
