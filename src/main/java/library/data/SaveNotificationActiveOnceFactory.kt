/*
 * Creates SaveNotificationActiveOnce for Koin, fetching its repository, thread executor and
 * post-execution thread from the scope passed in, so the scope must define all three types
 * beforehand.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.usecase.SaveNotificationActiveOnce
import org.koin.core.scope.Scope

internal object SaveNotificationActiveOnceFactory : Function2<Scope, DefinitionParameters, SaveNotificationActiveOnce> {
    override fun invoke(scope: Scope, parmsHolder: DefinitionParameters): SaveNotificationActiveOnce =
            SaveNotificationActiveOnce(
                    repository = scope.get(),
                    threadExecutor = scope.get(),
                    postExecutionThread = scope.get()
            )
}
