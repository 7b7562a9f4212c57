/*
 * Builds GetIndicatorStatusForDay from the four entry repositories, a data store and both
 * threading dependencies, all resolved from the scope by parameter type. DefinitionParameters is
 * not read.
 */
package library.data

import library.data.usecase.GetIndicatorStatusForDay
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

val GetIndicatorStatusForDayDefinition = { scope: Scope, it: DefinitionParameters ->
    GetIndicatorStatusForDay(
        substitutionRepository = scope.get(),
        moodRepository = scope.get(),
        consumptionRepository = scope.get(),
        cravingRepository = scope.get(),
        dataStore = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
