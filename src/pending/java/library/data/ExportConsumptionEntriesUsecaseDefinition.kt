package library.data

import library.data.usecase.export.ExportConsumptionEntriesUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Named arguments keep the wiring correct if the constructor's parameter order changes; the a_2
 * argument is not read.
 */
val ExportConsumptionEntriesUsecaseDefinition = { scope: Scope, it: a_2 ->
    ExportConsumptionEntriesUsecase(
        consumptionRepository = scope.get(),
        csvExportProvider = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
