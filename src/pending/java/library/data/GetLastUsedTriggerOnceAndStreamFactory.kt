/*
 * Wires GetLastUsedTriggerOnceAndStream with a thread executor, post-execution thread and craving
 * repository from the Koin scope, so every one of these types needs a definition there.
 */
package library.data

import app.factory2.ParametersHolder
import library.data.usecase.GetLastUsedTriggerOnceAndStream
import org.koin.core.scope.Scope

internal object GetLastUsedTriggerOnceAndStreamFactory : Function2<Scope, ParametersHolder, GetLastUsedTriggerOnceAndStream> {
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): GetLastUsedTriggerOnceAndStream =
            GetLastUsedTriggerOnceAndStream(
                    threadExecutor = scope.get(),
                    postExecutionThread = scope.get(),
                    cravingRepository = scope.get()
            )
}
