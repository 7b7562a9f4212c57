/*
 * Produces a GetFilteredConsumptionForTimeFrame use case whose data source is another use case,
 * GetConsumptionEntriesForTimeframe, taken from the same Koin scope together with the thread
 * executor and post-execution thread.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.usecase.statistic.GetConsumptionEntriesForTimeframe
import library.data.usecase.statistic.GetFilteredConsumptionForTimeFrame
import org.koin.core.scope.Scope

/**
 * Implements Function2, so it fits wherever a (Scope, DefinitionParameters) lambda is expected.
 */
internal object GetFilteredConsumptionForTimeFrameDefinition : Function2<Scope, DefinitionParameters, GetFilteredConsumptionForTimeFrame> {
	/**
	 * The entries use case is fetched from the scope rather than built here, so that type needs
	 * its own definition in the scope, or the lookup fails before construction.
	 */
	override fun invoke(scope: Scope, params: DefinitionParameters): GetFilteredConsumptionForTimeFrame = GetFilteredConsumptionForTimeFrame(
			scope.get(GetConsumptionEntriesForTimeframe::class, null, null) as GetConsumptionEntriesForTimeframe,
			scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
			scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
	)
}
