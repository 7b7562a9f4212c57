/*
 * Creates a new ConsumptionDataMapper on each call and ignores both the scope and the parameters
 * it receives.
 */
package library.storage.json.storage

import mapping.ConsumptionDataMapper
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsumptionDataMapperFactory : (Scope, ParametersHolder) -> ConsumptionDataMapper {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ConsumptionDataMapper {
        return ConsumptionDataMapper()
    }
}
