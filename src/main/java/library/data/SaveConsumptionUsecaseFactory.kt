package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.SaveConsumptionUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Koin definition that builds a [SaveConsumptionUsecase] from the scope's dependencies.
 */
internal object SaveConsumptionUsecaseFactory : (Scope, DefinitionParameters) -> SaveConsumptionUsecase {
	override fun invoke(scope: Scope, holder: DefinitionParameters): SaveConsumptionUsecase {
		// dependencies are resolved in this order before the constructor call
		val repository: ConsumptionRepository = scope.get(ConsumptionRepository::class, null, null)
		val thread: PostExecutionThread = scope.get(PostExecutionThread::class, null, null)
		val executor: ThreadExecutor = scope.get(ThreadExecutor::class, null, null)
		// Here the repository is fetched first and the executor last. Reordering the locals
		// changes only the lookup order, not which argument goes where.
		return SaveConsumptionUsecase(
			repository,
			executor,
			thread
		)
	}
}
