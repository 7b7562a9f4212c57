package library.data

import app.factory2.ParametersHolder
import library.data.usecase.IsSubstitutionNotificationActiveOnceAndStream
import org.koin.core.scope.Scope

/**
 * Builds a fresh use case per call; the parameters holder is ignored, so caller-supplied
 * parameters never reach it.
 */
internal object IsSubstitutionNotificationActiveOnceAndStreamFactory : Function2<Scope, ParametersHolder, IsSubstitutionNotificationActiveOnceAndStream> {
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): IsSubstitutionNotificationActiveOnceAndStream =
            IsSubstitutionNotificationActiveOnceAndStream(
                    userPreferenceRepository = scope.get(),
                    threadExecutor = scope.get(),
                    postExecutionThread = scope.get()
            )
}
