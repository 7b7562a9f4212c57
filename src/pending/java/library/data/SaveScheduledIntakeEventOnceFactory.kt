package library.data

import app.factory2.ParametersHolder
import library.data.usecase.SaveScheduledIntakeEventOnce
import org.koin.core.scope.Scope

internal object SaveScheduledIntakeEventOnceFactory : Function2<Scope, ParametersHolder, SaveScheduledIntakeEventOnce> {

    /**
     * No parameters are read from the holder, so every instance gets its dependencies solely from
     * this scope.
     */
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): SaveScheduledIntakeEventOnce =
            SaveScheduledIntakeEventOnce(
                    postExecutionThread = scope.get(),
                    threadExecutor = scope.get(),
                    timelineRepository = scope.get()
            )
}
