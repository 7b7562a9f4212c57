/*
 * Wires GetCravingItemOnce with a post-execution thread, thread executor and repository taken from
 * the Koin scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.usecase.GetCravingItemOnce
import org.koin.core.scope.Scope

internal object GetCravingItemOnceFactory : Function2<Scope, DefinitionParameters, GetCravingItemOnce> {
    /**
     * No return type is written; the constructor call's type is inferred and must stay a
     * GetCravingItemOnce to fit the Function2 signature.
     */
    override fun invoke(scope: Scope, parmsHolder: DefinitionParameters) =
            GetCravingItemOnce(
                    postExecutionThread = scope.get(),
                    threadExecutor = scope.get(),
                    repository = scope.get()
            )
}
