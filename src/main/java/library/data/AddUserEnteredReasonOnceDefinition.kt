/*
 * Creates an AddUserEnteredReasonOnce, resolving its post-execution thread, thread executor and
 * mood repository from the given Koin scope.
 */
package library.data

import library.data.usecase.AddUserEnteredReasonOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddUserEnteredReasonOnceDefinition : Function2<Scope, DefinitionParameters, AddUserEnteredReasonOnce> {

    /**
     * Each scope.get() infers its type from the constructor parameter it fills, and the parameters
     * argument is never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddUserEnteredReasonOnce =
        AddUserEnteredReasonOnce(
            postExecutionThread = scope.get(),
            threadExecutor = scope.get(),
            moodRepository = scope.get()
        )
}
