package library.data

import library.data.usecase.export.ExportCravingEntriesUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * streamCravingEntries is resolved by type, so a matching definition must exist in this scope.
 */
val ExportCravingEntriesUsecaseDefinition = { scope: Scope, it: a_2 ->
    ExportCravingEntriesUsecase(
        streamCravingEntries = scope.get(),
        csvExportProvider = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
