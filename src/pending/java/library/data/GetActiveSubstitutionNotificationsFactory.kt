package library.data

import app.factory2.ParametersHolder
import library.data.usecase.GetActiveSubstitutionNotifications
import org.koin.core.scope.Scope

internal object GetActiveSubstitutionNotificationsFactory : Function2<Scope, ParametersHolder, GetActiveSubstitutionNotifications> {
    /**
     * Needs both repositories registered in the scope; if either lacks a Koin definition, invoke
     * throws before construction.
     */
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): GetActiveSubstitutionNotifications =
            GetActiveSubstitutionNotifications(
                    reminderRepository = scope.get(),
                    userPreferenceRepository = scope.get(),
                    threadExecutor = scope.get(),
                    postExecutionThread = scope.get()
            )
}
