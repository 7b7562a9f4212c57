/*
 * Creates SaveConsumptionOnce wired to the consumption repository and both threading dependencies
 * from the Koin scope.
 */
package library.data

import library.data.usecase.SaveConsumptionOnce
import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

internal object SaveConsumptionOnceDefinition : Function2<Scope, ParametersHolder, SaveConsumptionOnce> {

    /**
     * The scope.get() calls run in written order: repository, then post-execution thread, then
     * executor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveConsumptionOnce {
        return SaveConsumptionOnce(
            consumptionRepository = scope.get(),
            postExecutionThread = scope.get(),
            threadExecutor = scope.get()
        )
    }
}
