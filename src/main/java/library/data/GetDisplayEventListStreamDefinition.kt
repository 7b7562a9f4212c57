/*
 * Builds GetDisplayEventListStream from the four entry repositories and the objective-information
 * use case, all resolved by type, so that use case's definition must be resolvable as well.
 */
package library.data

import library.data.usecase.GetDisplayEventListStream
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * DefinitionParameters is unused, and a new instance is made on each call.
 */
val GetDisplayEventListStreamDefinition = { scope: Scope, it: DefinitionParameters ->
    GetDisplayEventListStream(
        consumptionRepository = scope.get(),
        cravingRepository = scope.get(),
        moodsRepository = scope.get(),
        substitutionRepository = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get(),
        streamObjectiveInformationForDayUsecase = scope.get()
    )
}
