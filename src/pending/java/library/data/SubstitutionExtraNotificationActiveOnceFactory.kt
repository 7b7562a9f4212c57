/*
 * Builds an IsSubstitutionExtraNotificationActiveOnceAndStream use case from a Koin Scope, as a
 * function object whose invoke takes a Scope and a ParametersHolder. Its invoke fetches a
 * UserPreferenceRepository, a ThreadExecutor and a PostExecutionThread through scope.g, each with
 * two null arguments. It hands them to the constructor in that order.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.IsSubstitutionExtraNotificationActiveOnceAndStream

import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

internal object SubstitutionExtraNotificationActiveOnceFactory: (Scope, ParametersHolder) ->
IsSubstitutionExtraNotificationActiveOnceAndStream {
    override fun invoke(scope: Scope, it: ParametersHolder): IsSubstitutionExtraNotificationActiveOnceAndStream {
        val userPreferenceRepository: UserPreferenceRepository = scope.g(UserPreferenceRepository::class, null, null)
        val threadExecutor: ThreadExecutor = scope.g(ThreadExecutor::class, null, null)
        val postExecutionThread: PostExecutionThread = scope.g(PostExecutionThread::class, null, null)
        return IsSubstitutionExtraNotificationActiveOnceAndStream(userPreferenceRepository, threadExecutor, postExecutionThread)

    }
}
