/*
 * Creates a GetConsumptionDistributionOnceAndStream, typed over Scope and a_2. It resolves the
 * consumption repository, thread executor and post-execution thread directly as constructor
 * arguments.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.statistic.GetConsumptionDistributionOnceAndStream
import org.koin.core.scope.Scope
import app.factory2.a_2

internal object GetConsumptionDistributionOnceAndStreamFactory : Function2<Scope, a_2, GetConsumptionDistributionOnceAndStream> {
	override fun invoke(scope: Scope, parameters: a_2): GetConsumptionDistributionOnceAndStream {
		 // The lookups run left to right: repository, then executor, then thread.
		 return GetConsumptionDistributionOnceAndStream(scope.get<ConsumptionRepository>(ConsumptionRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)) 
	}
}
