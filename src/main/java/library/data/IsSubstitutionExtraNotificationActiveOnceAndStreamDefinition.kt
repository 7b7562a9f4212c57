/*
 * Builds IsSubstitutionExtraNotificationActiveOnceAndStream. scope.get() resolves by the expected
 * type, so the repository injected depends on that constructor parameter's type, not its name.
 */
package library.data

import library.data.usecase.IsSubstitutionExtraNotificationActiveOnceAndStream
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

val IsSubstitutionExtraNotificationActiveOnceAndStreamDefinition = { scope: Scope,
                                                                    it: DefinitionParameters ->
    IsSubstitutionExtraNotificationActiveOnceAndStream(
        repository = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
