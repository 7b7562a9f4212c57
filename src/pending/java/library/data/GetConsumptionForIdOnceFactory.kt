package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.GetConsumptionForIdOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [GetConsumptionForIdOnce] from the scope's dependencies.
 */
internal object GetConsumptionForIdOnceFactory : (Scope, a_2) -> GetConsumptionForIdOnce {

	override fun invoke(scope: Scope, holder: a_2): GetConsumptionForIdOnce {
		// dependencies are resolved in this order before the constructor call
		val executor: ThreadExecutor = scope.c(ThreadExecutor::class, null, null)
		val thread: PostExecutionThread = scope.c(PostExecutionThread::class, null, null)
		val repository: ConsumptionRepository = scope.c(ConsumptionRepository::class, null, null)
		// If a lookup throws, later lookups are skipped and no instance is built. A failing
		// repository lookup comes after the executor and thread were already fetched.
		return GetConsumptionForIdOnce(
			repository,
			executor,
			thread
		)
	}
}
