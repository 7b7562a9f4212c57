/*
 * Builds ExportCravingEntriesUsecase from scope lookups by type. It depends on the craving stream
 * use case rather than a repository, so that use case must also be resolvable.
 */
package library.data

import library.data.usecase.export.ExportCravingEntriesUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

val ExportCravingEntriesUsecaseDefinition = { scope: Scope, it: DefinitionParameters ->
    ExportCravingEntriesUsecase(
        streamCravingEntriesUsecase = scope.get(),
        csvExport = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
