package library.data

import library.data.usecase.export.ExportSubstitutionEntriesUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Resolves both the substitution and intake repositories, so both must be defined in this scope.
 */
val ExportSubstitutionEntriesUsecaseDefinition = { scope: Scope, it: a_2 ->
    ExportSubstitutionEntriesUsecase(
        substitutionRepository = scope.get(),
        intakeRepository = scope.get(),
        csvExportProvider = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
