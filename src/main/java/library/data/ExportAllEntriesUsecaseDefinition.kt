/*
 * Builds an ExportAllEntriesUsecase. Every dependency, including the four per-kind export use
 * cases, is resolved from the scope by its parameter type.
 */
package library.data

import library.data.usecase.export.ExportAllEntriesUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Each call returns a new instance, and the DefinitionParameters argument is never read.
 */
val ExportAllEntriesUsecaseDefinition = { scope: Scope, it: DefinitionParameters ->
    ExportAllEntriesUsecase(
        exportConsumptionEntriesUsecase = scope.get(),
        exportCravingEntriesUsecase = scope.get(),
        exportMoodEntriesUsecase = scope.get(),
        exportSubstitutionEntriesUsecase = scope.get(),
        csvExport = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
