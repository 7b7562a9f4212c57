/*
 * Creates a GetSubstitutionExtraNotificationLeadOnceAndStream whose only repository argument is
 * the UserPreferenceRepository, alongside a ThreadExecutor and a PostExecutionThread taken from
 * the scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.GetSubstitutionExtraNotificationLeadOnceAndStream
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [GetSubstitutionExtraNotificationLeadOnceAndStream] from the scope's dependencies.
 */
internal object GetSubstitutionExtraNotificationLeadOnceAndStreamFactory :
	(Scope, a_2) -> GetSubstitutionExtraNotificationLeadOnceAndStream {
	override fun invoke(scope: Scope, holder: a_2): GetSubstitutionExtraNotificationLeadOnceAndStream {
		// Arguments follow the constructor's order with the preference repository first, and each
		// is fetched by class with both trailing arguments null.
		return GetSubstitutionExtraNotificationLeadOnceAndStream(
			scope.c(UserPreferenceRepository::class, null, null),
			scope.c(ThreadExecutor::class, null, null),
			scope.c(PostExecutionThread::class, null, null)
		)
	}
}
