package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.GetAvailableSubstancesOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [GetAvailableSubstancesOnce] from the scope's dependencies.
 */
internal object GetAvailableSubstancesOnceFactory : (Scope, a_2) -> GetAvailableSubstancesOnce {
	override fun invoke(scope: Scope, holder: a_2): GetAvailableSubstancesOnce {
		// dependencies are resolved in this order before the constructor call
		val executor: ThreadExecutor = scope.c(ThreadExecutor::class, null, null)
		val thread: PostExecutionThread = scope.c(PostExecutionThread::class, null, null)
		val repository: ConsumptionRepository = scope.c(ConsumptionRepository::class, null, null)
		// The executor and thread are fetched first, yet the constructor still receives the
		// repository first, then the executor, then the thread.
		return GetAvailableSubstancesOnce(
			repository,
			executor,
			thread
		)
	}
}
