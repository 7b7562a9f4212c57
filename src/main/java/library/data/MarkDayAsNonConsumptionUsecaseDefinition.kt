/*
 * Builds MarkDayAsNonConsumptionUsecase from the consumption repository and the threading
 * dependencies, each resolved by type. Each call makes a new instance.
 */
package library.data

import library.data.usecase.MarkDayAsNonConsumptionUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

val MarkDayAsNonConsumptionUsecaseDefinition = { scope: Scope, it: DefinitionParameters ->
    MarkDayAsNonConsumptionUsecase(
        consumptionRepository = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
