/*
 * Creates GetDefaultCravingTrigger by resolving a post-execution thread, thread executor and
 * craving repository from the Koin scope; its parameters argument is the app's ParametersHolder
 * type.
 */
package library.data

import app.factory2.ParametersHolder
import library.data.usecase.GetDefaultCravingTrigger
import org.koin.core.scope.Scope

internal object GetDefaultCravingTriggerFactory : Function2<Scope, ParametersHolder, GetDefaultCravingTrigger> {
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): GetDefaultCravingTrigger =
            GetDefaultCravingTrigger(
                    postExecutionThread = scope.get(),
                    threadExecutor = scope.get(),
                    cravingRepository = scope.get()
            )
}
