/*
 * Builds SetSelectedMoodReasonOnce against the selected-reason repository, as the clear definition
 * does, with threading dependencies from the Koin scope.
 */
package library.data

import library.data.usecase.SetSelectedMoodReasonOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetSelectedMoodReasonOnceDefinition : Function2<Scope, DefinitionParameters, SetSelectedMoodReasonOnce> {

    /**
     * parameters is not consulted, and all three arguments come from scope.get().
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetSelectedMoodReasonOnce =
        SetSelectedMoodReasonOnce(
            postExecutionThread = scope.get(),
            threadExecutor = scope.get(),
            selectedReasonRepository = scope.get()
        )
}
