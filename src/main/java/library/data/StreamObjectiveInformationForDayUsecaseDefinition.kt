/*
 * Builds StreamObjectiveInformationForDayUsecase from the objective data store and the threading
 * dependencies, each resolved by type. GetDisplayEventListStreamDefinition fetches this use case
 * from its scope.
 */
package library.data

import library.data.usecase.statistic.StreamObjectiveInformationForDayUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

val StreamObjectiveInformationForDayUsecaseDefinition = { scope: Scope,
                                                          it: DefinitionParameters ->
    StreamObjectiveInformationForDayUsecase(
        objectiveDataStore = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
