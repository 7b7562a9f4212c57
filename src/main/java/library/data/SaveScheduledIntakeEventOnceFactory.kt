/*
 * Assembles SaveScheduledIntakeEventOnce from the post-execution thread, thread executor and
 * repository held in the Koin scope, each resolved by the type its constructor parameter declares.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.usecase.SaveScheduledIntakeEventOnce
import org.koin.core.scope.Scope

internal object SaveScheduledIntakeEventOnceFactory : Function2<Scope, DefinitionParameters, SaveScheduledIntakeEventOnce> {

    override fun invoke(scope: Scope, parmsHolder: DefinitionParameters): SaveScheduledIntakeEventOnce =
            SaveScheduledIntakeEventOnce(
                    postExecutionThread = scope.get(),
                    threadExecutor = scope.get(),
                    repository = scope.get()
            )
}
