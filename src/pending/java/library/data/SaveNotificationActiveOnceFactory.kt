package library.data

import app.factory2.ParametersHolder
import library.data.usecase.SaveNotificationActiveOnce
import org.koin.core.scope.Scope

internal object SaveNotificationActiveOnceFactory : Function2<Scope, ParametersHolder, SaveNotificationActiveOnce> {
    /**
     * Each scope.get() resolves by the constructor parameter's type; a missing Koin definition
     * throws when invoked.
     */
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): SaveNotificationActiveOnce =
            SaveNotificationActiveOnce(
                    userPreferenceRepository = scope.get(),
                    threadExecutor = scope.get(),
                    postExecutionThread = scope.get()
            )
}
