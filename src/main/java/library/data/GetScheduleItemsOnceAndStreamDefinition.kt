/*
 * Gives Koin a GetScheduleItemsOnceAndStream instance whose three constructor dependencies come
 * from scope.get(), with each lookup type inferred from its argument position.
 */
package library.data

import library.data.usecase.GetScheduleItemsOnceAndStream
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetScheduleItemsOnceAndStreamDefinition : (Scope, DefinitionParameters) -> GetScheduleItemsOnceAndStream {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetScheduleItemsOnceAndStream {
        return GetScheduleItemsOnceAndStream(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
