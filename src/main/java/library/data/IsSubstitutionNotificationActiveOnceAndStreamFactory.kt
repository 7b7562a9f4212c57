/*
 * Produces IsSubstitutionNotificationActiveOnceAndStream from a repository plus the thread
 * executor and post-execution thread, all looked up in the Koin scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.usecase.IsSubstitutionNotificationActiveOnceAndStream
import org.koin.core.scope.Scope

internal object IsSubstitutionNotificationActiveOnceAndStreamFactory : Function2<Scope, DefinitionParameters, IsSubstitutionNotificationActiveOnceAndStream> {
    /**
     * Dependencies are matched by type rather than by position, so the named arguments may appear
     * in any order.
     */
    override fun invoke(scope: Scope, parmsHolder: DefinitionParameters): IsSubstitutionNotificationActiveOnceAndStream =
            IsSubstitutionNotificationActiveOnceAndStream(
                    repository = scope.get(),
                    threadExecutor = scope.get(),
                    postExecutionThread = scope.get()
            )
}
