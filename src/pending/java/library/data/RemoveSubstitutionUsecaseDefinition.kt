package library.data

import library.data.usecase.RemoveSubstitutionUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Every call constructs a fresh instance; Koin throws if the scope lacks any of these types.
 */
val RemoveSubstitutionUsecaseDefinition = { scope: Scope, it: a_2 ->
    RemoveSubstitutionUsecase(
        threadExecutor = scope.get(),
        postExecutionThread = scope.get(),
        substitutionRepository = scope.get()
    )
}
