/*
 * Constructs GetUserEnteredTriggerOnceAndStream from the craving repository plus thread executor
 * and post-execution thread in the Koin scope, using the same craving repository dependency as
 * AddUserEnteredTriggerOnce.
 */
package library.data

import app.factory2.ParametersHolder
import library.data.usecase.GetUserEnteredTriggerOnceAndStream
import org.koin.core.scope.Scope

internal object GetUserEnteredTriggerOnceAndStreamFactory : Function2<Scope, ParametersHolder, GetUserEnteredTriggerOnceAndStream> {
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): GetUserEnteredTriggerOnceAndStream =
            GetUserEnteredTriggerOnceAndStream(
                    threadExecutor = scope.get(),
                    postExecutionThread = scope.get(),
                    cravingRepository = scope.get()
            )
}
