package library.data

import library.data.usecase.IsSubstitutionExtraNotificationActiveOnceAndStream
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Only the preference repository and the two threads are needed; each call builds a new instance.
 */
val IsSubstitutionExtraNotificationActiveOnceAndStreamDefinition = { scope: Scope,
                                                                    it: a_2 ->
    IsSubstitutionExtraNotificationActiveOnceAndStream(
        userPreferenceRepository = scope.get(),
        threadExecutor = scope.get(),
        postExecutionThread = scope.get()
    )
}
