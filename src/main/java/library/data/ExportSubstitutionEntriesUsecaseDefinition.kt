/*
 * Builds ExportSubstitutionEntriesUsecase by type from the scope. Unlike the consumption, craving
 * and mood exports, it also needs the intake repository. DefinitionParameters is ignored.
 */
package library.data

import library.data.usecase.export.ExportSubstitutionEntriesUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

val ExportSubstitutionEntriesUsecaseDefinition = { scope: Scope, it: DefinitionParameters ->
    ExportSubstitutionEntriesUsecase(
        substitutionRepository = scope.get(),
        intakeRepository = scope.get(),
        csvExport = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
