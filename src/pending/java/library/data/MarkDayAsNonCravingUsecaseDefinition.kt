package library.data

import library.data.usecase.MarkDayAsNonCravingUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Each call builds a new use case from the scope's craving repository and threads.
 */
val MarkDayAsNonCravingUsecaseDefinition = { scope: Scope, it: a_2 ->
    MarkDayAsNonCravingUsecase(
        cravingRepository = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
