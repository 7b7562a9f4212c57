package library.data

import library.data.usecase.SetSelectedMoodReasonOnce
import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each scope.get() infers its type from the parameter; a missing binding makes construction throw.
 */
internal object SetSelectedMoodReasonOnceDefinition : Function2<Scope, ParametersHolder, SetSelectedMoodReasonOnce> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SetSelectedMoodReasonOnce =
        SetSelectedMoodReasonOnce(
            postExecutionThread = scope.get(),
            threadExecutor = scope.get(),
            selectedReasonRepository = scope.get()
        )
}
