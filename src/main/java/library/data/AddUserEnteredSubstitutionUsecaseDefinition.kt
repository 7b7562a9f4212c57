package library.data

import library.data.usecase.AddUserEnteredSubstitutionUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Builds a new use case on every call; each dependency is resolved from the scope by its parameter
 * type, and the DefinitionParameters argument is not read.
 */
val AddUserEnteredSubstitutionUsecaseDefinition = { scope: Scope,
                                                    it: DefinitionParameters ->
    AddUserEnteredSubstitutionUsecase(
        threadExecutor = scope.get(),
        postExecutionThread = scope.get(),
        substitutionRepository = scope.get()
    )
}
