package library.data

import library.data.usecase.export.ExportConsumptionEntriesUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Named arguments keep the wiring correct if the constructor's parameter order changes; the DefinitionParameters
 * argument is not read.
 */
val ExportConsumptionEntriesUsecaseDefinition = { scope: Scope, it: DefinitionParameters ->
    ExportConsumptionEntriesUsecase(
        consumptionRepository = scope.get(),
        csvExport = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
