/*
 * Creates GetLastUsedUnitForSubstanceOnce with the consumption repository and threading
 * dependencies looked up in the Koin scope.
 */
package library.data

import library.data.usecase.GetLastUsedUnitForSubstanceOnce
import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

internal object GetLastUsedUnitForSubstanceOnceDefinition : Function2<Scope, ParametersHolder, GetLastUsedUnitForSubstanceOnce> {

    /**
     * The second argument, typed through the ParametersHolder import alias, is not read, so the
     * result depends only on the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLastUsedUnitForSubstanceOnce =
        GetLastUsedUnitForSubstanceOnce(
            consumptionRepository = scope.get(),
            threadExecutor = scope.get(),
            postExecutionThread = scope.get()
        )
}
