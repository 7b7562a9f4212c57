package library.data

import library.data.usecase.export.ExportMoodEntriesUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Creates a new instance on each call; the a_2 argument is ignored and all dependencies come from
 * scope lookups.
 */
val ExportMoodEntriesUsecaseDefinition = { scope: Scope, it: a_2 ->
    ExportMoodEntriesUsecase(
        moodRepository = scope.get(),
        csvExportProvider = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
