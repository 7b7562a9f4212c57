/*
 * Builds a GetNotificationsForNext24hOnce as a Koin definition function, fetching its two
 * repositories and two executors from the caller's scope in constructor order.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ReminderRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.GetNotificationsForNext24hOnce

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetNotificationsForNext24hOnceFactory : Function2<Scope, DefinitionParameters, GetNotificationsForNext24hOnce> {
    /**
     * Every lookup passes null for qualifier and parameters, so the default definition of each
     * type is taken; the DefinitionParameters argument is never read.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): GetNotificationsForNext24hOnce =
        GetNotificationsForNext24hOnce(
            scope.get(ReminderRepository::class, null, null),
            scope.get(UserPreferenceRepository::class, null, null),
            scope.get(ThreadExecutor::class, null, null),
            scope.get(PostExecutionThread::class, null, null)
        )
}
