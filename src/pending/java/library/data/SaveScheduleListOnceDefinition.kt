package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.SaveScheduleListOnce
import org.koin.core.scope.Scope

/**
 * Builds SaveScheduleListOnce from SubstitutionRepository, the same repository type the
 * substitution-unit definitions use.
 */
internal object SaveScheduleListOnceDefinition : Function2<Scope, ParametersHolder, SaveScheduleListOnce> {
	/**
	 * Order is positional. Each cast throws rather than passing on a wrong-typed dependency.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): SaveScheduleListOnce = SaveScheduleListOnce(
			scope.c(SubstitutionRepository::class, null, null) as SubstitutionRepository,
			scope.c(ThreadExecutor::class, null, null) as ThreadExecutor,
			scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
	)
}
