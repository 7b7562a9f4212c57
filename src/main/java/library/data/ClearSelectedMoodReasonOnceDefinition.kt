/*
 * Builds a ClearSelectedMoodReasonOnce whose dependencies, including the selected-reason
 * repository, all come from the Koin scope passed to invoke.
 */
package library.data

import library.data.usecase.ClearSelectedMoodReasonOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClearSelectedMoodReasonOnceDefinition : Function2<Scope, DefinitionParameters, ClearSelectedMoodReasonOnce> {

    /**
     * If any of the three types has no Koin definition, scope.get() throws and no use case is
     * built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearSelectedMoodReasonOnce =
        ClearSelectedMoodReasonOnce(
            postExecutionThread = scope.get(),
            threadExecutor = scope.get(),
            selectedReasonRepository = scope.get()
        )
}
