/*
 * Supplies a Koin definition that builds the notification-lead use case by resolving its
 * preference repository and both thread dependencies from the current scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.GetSubstitutionExtraNotificationLeadOnceAndStream

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are ignored, and every run of this lambda constructs a new use case
 * instance.
 */
internal val GetSubstitutionExtraNotificationLeadOnceAndStreamDefinition: Scope.(DefinitionParameters) -> GetSubstitutionExtraNotificationLeadOnceAndStream = {
    GetSubstitutionExtraNotificationLeadOnceAndStream(
            get(UserPreferenceRepository::class),
            get(ThreadExecutor::class),
            get(PostExecutionThread::class)
    )
}
