package library.data

import library.data.usecase.SetObjectiveStateUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Resolves the objective data store by type; the DefinitionParameters argument is not used.
 */
val SetObjectiveStateUsecaseDefinition = { scope: Scope, it: DefinitionParameters ->
    SetObjectiveStateUsecase(
        objectiveDataStore = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
