package library.data

import library.data.usecase.statistic.StreamObjectiveInformationForDayUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * This instance is also injected into GetDisplayEventListStream, so its definition must stay
 * registered.
 */
val StreamObjectiveInformationForDayUsecaseDefinition = { scope: Scope,
                                                          it: a_2 ->
    StreamObjectiveInformationForDayUsecase(
        objectiveDataStore = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
