/*
 * Builds GetActiveSubstitutionNotifications from a reminder repository, a user-preference
 * repository and the two threading dependencies, all resolved from the Koin scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.usecase.GetActiveSubstitutionNotifications
import org.koin.core.scope.Scope

internal object GetActiveSubstitutionNotificationsFactory : Function2<Scope, DefinitionParameters, GetActiveSubstitutionNotifications> {
    /**
     * Each scope.get() infers its type from the named parameter, so argument order is free; a type
     * with no definition makes resolution fail here.
     */
    override fun invoke(scope: Scope, parmsHolder: DefinitionParameters): GetActiveSubstitutionNotifications =
            GetActiveSubstitutionNotifications(
                    reminderRepo = scope.get(),
                    userPrefRepo = scope.get(),
                    threadExecutor = scope.get(),
                    postExecutionThread = scope.get()
            )
}
