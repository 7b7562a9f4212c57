package library.data

import library.data.usecase.MarkDayAsNonConsumptionUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Each call builds a new use case from the scope's consumption repository and threads.
 */
val MarkDayAsNonConsumptionUsecaseDefinition = { scope: Scope, it: a_2 ->
    MarkDayAsNonConsumptionUsecase(
        consumptionRepository = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
