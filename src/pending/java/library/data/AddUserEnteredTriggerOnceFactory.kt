/*
 * Builds AddUserEnteredTriggerOnce from a thread executor, post-execution thread and craving
 * repository in the Koin scope, taking the app's ParametersHolder rather than Koin's
 * DefinitionParameters as second argument.
 */
package library.data

import app.factory2.ParametersHolder
import library.data.usecase.AddUserEnteredTriggerOnce
import org.koin.core.scope.Scope

internal object AddUserEnteredTriggerOnceFactory : Function2<Scope, ParametersHolder, AddUserEnteredTriggerOnce> {
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): AddUserEnteredTriggerOnce =
            AddUserEnteredTriggerOnce(
                    threadExecutor = scope.get(),
                    postExecutionThread = scope.get(),
                    cravingRepository = scope.get()
            )
}
