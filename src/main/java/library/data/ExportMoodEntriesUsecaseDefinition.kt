package library.data

import library.data.usecase.export.ExportMoodEntriesUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Creates a new instance on each call; the DefinitionParameters argument is ignored and all dependencies come from
 * scope lookups.
 */
val ExportMoodEntriesUsecaseDefinition = { scope: Scope, it: DefinitionParameters ->
    ExportMoodEntriesUsecase(
        moodRepository = scope.get(),
        csvExport = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
