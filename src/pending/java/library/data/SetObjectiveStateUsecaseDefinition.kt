package library.data

import library.data.usecase.SetObjectiveStateUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Resolves the objective data store by type; the a_2 argument is not used.
 */
val SetObjectiveStateUsecaseDefinition = { scope: Scope, it: a_2 ->
    SetObjectiveStateUsecase(
        objectiveDataStore = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
