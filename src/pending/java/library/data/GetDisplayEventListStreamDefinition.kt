package library.data

import library.data.usecase.GetDisplayEventListStream
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Depends on the StreamObjectiveInformationForDayUsecase definition being registered, alongside
 * all four repositories and both execution threads.
 */
val GetDisplayEventListStreamDefinition = { scope: Scope, it: a_2 ->
    GetDisplayEventListStream(
        consumptionRepository = scope.get(),
        cravingRepository = scope.get(),
        moodRepository = scope.get(),
        substitutionRepository = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get(),
        streamObjectiveInformationForDayUsecase = scope.get()
    )
}
