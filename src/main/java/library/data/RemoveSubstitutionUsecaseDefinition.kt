/*
 * Builds RemoveSubstitutionUsecase from scope lookups by type. Named arguments bind each lookup to
 * its parameter, whatever order the arguments are written in.
 */
package library.data

import library.data.usecase.RemoveSubstitutionUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

val RemoveSubstitutionUsecaseDefinition = { scope: Scope, it: DefinitionParameters ->
    RemoveSubstitutionUsecase(
        threadExecutor = scope.get(),
        postExecutionThread = scope.get(),
        substitutionRepository = scope.get()
    )
}
