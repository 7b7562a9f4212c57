/*
 * Produces a GetConsumptionEntriesForTimeframe over Scope and a_2. It fetches its consumption
 * repository, thread executor and post-execution thread straight from the scope as constructor
 * arguments.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.statistic.GetConsumptionEntriesForTimeframe
import org.koin.core.scope.Scope
import app.factory2.a_2

internal object GetConsumptionEntriesForTimeframeFactory : Function2<Scope, a_2, GetConsumptionEntriesForTimeframe> {
	override fun invoke(scope: Scope, parameters: a_2): GetConsumptionEntriesForTimeframe {
		 // A failing lookup throws out of invoke before construction, so no instance is returned.
		 return GetConsumptionEntriesForTimeframe(scope.get<ConsumptionRepository>(ConsumptionRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)) 
	}
}
