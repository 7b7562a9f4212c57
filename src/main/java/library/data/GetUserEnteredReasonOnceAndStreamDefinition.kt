/*
 * Builds GetUserEnteredReasonOnceAndStream from a post-execution thread, a thread executor and a
 * mood repository, the same three dependencies the add-reason definition uses.
 */
package library.data

import library.data.usecase.GetUserEnteredReasonOnceAndStream
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserEnteredReasonOnceAndStreamDefinition : Function2<Scope, DefinitionParameters, GetUserEnteredReasonOnceAndStream> {

    /**
     * Each dependency is resolved by type with scope.get(), which throws if Koin has no matching
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUserEnteredReasonOnceAndStream =
        GetUserEnteredReasonOnceAndStream(
            postExecutionThread = scope.get(),
            threadExecutor = scope.get(),
            moodRepository = scope.get()
        )
}
