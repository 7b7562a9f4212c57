package library.data

import library.data.usecase.AddUserEnteredSubstitutionUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Builds a new use case on every call; each dependency is resolved from the scope by its parameter
 * type, and the a_2 argument is not read.
 */
val AddUserEnteredSubstitutionUsecaseDefinition = { scope: Scope,
                                                    it: a_2 ->
    AddUserEnteredSubstitutionUsecase(
        threadExecutor = scope.get(),
        postExecutionThread = scope.get(),
        substitutionRepository = scope.get()
    )
}
