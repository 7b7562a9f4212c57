package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.RemoveSubstanceByNameUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [RemoveSubstanceByNameUsecase] from the scope's dependencies.
 */
internal object RemoveSubstanceByNameUsecaseFactory : (Scope, a_2) -> RemoveSubstanceByNameUsecase {

	override fun invoke(scope: Scope, holder: a_2): RemoveSubstanceByNameUsecase {
		// Kotlin evaluates constructor arguments in source order before the call, so the three
		// lookups run top to bottom, repository first.
		return RemoveSubstanceByNameUsecase(
			scope.c(ConsumptionRepository::class, null, null),
			scope.c(ThreadExecutor::class, null, null),
			scope.c(PostExecutionThread::class, null, null)
		)
	}
}
