package library.data

import library.data.usecase.GetIndicatorStatusForDay
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Pulls four repositories plus the objective data store; a missing definition for any of them
 * fails resolution.
 */
val GetIndicatorStatusForDayDefinition = { scope: Scope, it: a_2 ->
    GetIndicatorStatusForDay(
        substitutionRepository = scope.get(),
        moodRepository = scope.get(),
        consumptionRepository = scope.get(),
        cravingRepository = scope.get(),
        objectiveDataStore = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
