package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.SaveConsumptionUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [SaveConsumptionUsecase] from the scope's dependencies.
 */
internal object SaveConsumptionUsecaseFactory : (Scope, a_2) -> SaveConsumptionUsecase {
	override fun invoke(scope: Scope, holder: a_2): SaveConsumptionUsecase {
		// dependencies are resolved in this order before the constructor call
		val repository: ConsumptionRepository = scope.c(ConsumptionRepository::class, null, null)
		val thread: PostExecutionThread = scope.c(PostExecutionThread::class, null, null)
		val executor: ThreadExecutor = scope.c(ThreadExecutor::class, null, null)
		// Here the repository is fetched first and the executor last. Reordering the locals
		// changes only the lookup order, not which argument goes where.
		return SaveConsumptionUsecase(
			repository,
			executor,
			thread
		)
	}
}
