package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.usecase.statistic.GetConsumptionEntriesForTimeframe
import library.data.usecase.statistic.GetFilteredConsumptionForTimeFrame
import org.koin.core.scope.Scope

/**
 * Implements Function2, so it fits wherever a (Scope, ParametersHolder) lambda is expected.
 */
internal object GetFilteredConsumptionForTimeFrameDefinition : Function2<Scope, ParametersHolder, GetFilteredConsumptionForTimeFrame> {
	/**
	 * Arguments are positional and must match the constructor's order. Each `as` cast throws on a
	 * wrong type or null.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): GetFilteredConsumptionForTimeFrame = GetFilteredConsumptionForTimeFrame(
			scope.c(GetConsumptionEntriesForTimeframe::class, null, null) as GetConsumptionEntriesForTimeframe,
			scope.c(ThreadExecutor::class, null, null) as ThreadExecutor,
			scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
	)
}
