package library.data

import library.data.usecase.ClearSelectedMoodReasonOnce
import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the use case from the scope; every dependency is resolved by the constructor parameter's
 * declared type.
 */
internal object ClearSelectedMoodReasonOnceDefinition : Function2<Scope, ParametersHolder, ClearSelectedMoodReasonOnce> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearSelectedMoodReasonOnce =
        ClearSelectedMoodReasonOnce(
            postExecutionThread = scope.get(),
            threadExecutor = scope.get(),
            selectedReasonRepository = scope.get()
        )
}
