/*
 * Assembles GetSubstancesWithConsumptionAmountForTimeFrame from two other use cases,
 * GetFilteredConsumptionForTimeFrame and GetSavedSubstanceSelectionUsecase, plus the thread
 * executor and post-execution thread, all resolved from the Koin scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.usecase.statistic.GetFilteredConsumptionForTimeFrame
import library.data.usecase.statistic.GetSavedSubstanceSelectionUsecase
import library.data.usecase.statistic.GetSubstancesWithConsumptionAmountForTimeFrame
import org.koin.core.scope.Scope

internal object GetSubstancesWithConsumptionAmountForTimeFrameDefinition : Function2<Scope, DefinitionParameters, GetSubstancesWithConsumptionAmountForTimeFrame> {
	/**
	 * Both use case arguments are scope lookups themselves, so their definitions, such as one
	 * built by GetFilteredConsumptionForTimeFrameDefinition, which in turn needs
	 * GetConsumptionEntriesForTimeframe, must be resolvable, or creation fails here.
	 */
	override fun invoke(scope: Scope, params: DefinitionParameters): GetSubstancesWithConsumptionAmountForTimeFrame = GetSubstancesWithConsumptionAmountForTimeFrame(
			scope.get(GetFilteredConsumptionForTimeFrame::class, null, null) as GetFilteredConsumptionForTimeFrame,
			scope.get(GetSavedSubstanceSelectionUsecase::class, null, null) as GetSavedSubstanceSelectionUsecase,
			scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
			scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
	)
}
