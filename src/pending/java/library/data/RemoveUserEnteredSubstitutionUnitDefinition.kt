package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.RemoveUserEnteredSubstitutionUnitUsecase
import org.koin.core.scope.Scope

/**
 * Same shape as StreamFilteredSubstitutionUnitsDefinition: resolve into locals, then pass
 * repository, executor, thread.
 */
internal object RemoveUserEnteredSubstitutionUnitDefinition : Function2<Scope, ParametersHolder, RemoveUserEnteredSubstitutionUnitUsecase> {
	override fun invoke(scope: Scope, params: ParametersHolder): RemoveUserEnteredSubstitutionUnitUsecase {
		// Resolution order differs from argument order. Any cast failure aborts before the use
		// case is built.
		val executor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
		val thread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
		val repository = scope.c(SubstitutionRepository::class, null, null) as SubstitutionRepository
		return RemoveUserEnteredSubstitutionUnitUsecase(repository, executor, thread)
	}
}
