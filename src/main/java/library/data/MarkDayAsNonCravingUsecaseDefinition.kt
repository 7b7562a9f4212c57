/*
 * Constructs MarkDayAsNonCravingUsecase by resolving the craving repository and both threading
 * dependencies from the scope. DefinitionParameters is never read.
 */
package library.data

import library.data.usecase.MarkDayAsNonCravingUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

val MarkDayAsNonCravingUsecaseDefinition = { scope: Scope, it: DefinitionParameters ->
    MarkDayAsNonCravingUsecase(
        cravingRepository = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
