/*
 * Produces GetSelectedTriggerOnceAndStream from the selected-trigger repository, post-execution
 * thread and thread executor looked up in the Koin scope by their declared constructor parameter
 * types.
 */
package library.data

import app.factory2.ParametersHolder
import library.data.usecase.GetSelectedTriggerOnceAndStream
import org.koin.core.scope.Scope

internal object GetSelectedTriggerOnceAndStreamFactory : Function2<Scope, ParametersHolder, GetSelectedTriggerOnceAndStream> {
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): GetSelectedTriggerOnceAndStream =
            GetSelectedTriggerOnceAndStream(
                    selectedTriggerRepository = scope.get(),
                    postExecutionThread = scope.get(),
                    threadExecutor = scope.get()
            )
}
