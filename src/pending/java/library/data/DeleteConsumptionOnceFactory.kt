package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.DeleteConsumptionOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [DeleteConsumptionOnce] from the scope's dependencies.
 */
internal object DeleteConsumptionOnceFactory : (Scope, a_2) -> DeleteConsumptionOnce {

	override fun invoke(scope: Scope, holder: a_2): DeleteConsumptionOnce {
		// dependencies are resolved in this order before the constructor call
		val executor: ThreadExecutor = scope.c(ThreadExecutor::class, null, null)
		val thread: PostExecutionThread = scope.c(PostExecutionThread::class, null, null)
		val repository: ConsumptionRepository = scope.c(ConsumptionRepository::class, null, null)
		// Each lookup happens once per call. The locals fix only the lookup order, while the
		// constructor still receives repository, executor and thread in that order.
		return DeleteConsumptionOnce(
			repository,
			executor,
			thread
		)
	}
}
