package library.data

import library.data.usecase.export.ExportAllEntriesUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Needs all four per-type export use cases resolvable in the same scope, plus the CSV provider and
 * both threads.
 */
val ExportAllEntriesUsecaseDefinition = { scope: Scope, it: a_2 ->
    ExportAllEntriesUsecase(
        exportConsumptionEntries = scope.get(),
        exportCravingEntries = scope.get(),
        exportMoodEntries = scope.get(),
        exportSubstitutionEntries = scope.get(),
        csvExportProvider = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
