package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.DeactivateSubstitutionPlanOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [DeactivateSubstitutionPlanOnce] from the scope's dependencies.
 */
internal object DeactivateSubstitutionPlanOnceFactory : (Scope, a_2) -> DeactivateSubstitutionPlanOnce {

	override fun invoke(scope: Scope, holder: a_2): DeactivateSubstitutionPlanOnce {
		// dependencies are resolved in this order before the constructor call
		val executor: ThreadExecutor = scope.c(ThreadExecutor::class, null, null)
		val thread: PostExecutionThread = scope.c(PostExecutionThread::class, null, null)
		val repository: SubstitutionRepository = scope.c(SubstitutionRepository::class, null, null)
		// This use case depends on the substitution repository rather than the consumption one.
		// That repository is fetched last but passed first, ahead of executor and thread.
		return DeactivateSubstitutionPlanOnce(
			repository,
			executor,
			thread
		)
	}
}
