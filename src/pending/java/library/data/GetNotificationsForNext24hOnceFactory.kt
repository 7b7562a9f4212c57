package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ReminderRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.GetNotificationsForNext24hOnce

import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * The only factory here with two repositories: ReminderRepository must come before
 * UserPreferenceRepository, followed by ThreadExecutor and PostExecutionThread, matching the
 * constructor.
 */
internal object GetNotificationsForNext24hOnceFactory : Function2<Scope, a, GetNotificationsForNext24hOnce> {
    override fun invoke(scope: Scope, it: a): GetNotificationsForNext24hOnce =
        GetNotificationsForNext24hOnce(
            scope.g(ReminderRepository::class, null, null),
            scope.g(UserPreferenceRepository::class, null, null),
            scope.g(ThreadExecutor::class, null, null),
            scope.g(PostExecutionThread::class, null, null)
        )
}
