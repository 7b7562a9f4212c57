package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.usecase.statistic.GetFilteredConsumptionForTimeFrame
import library.data.usecase.statistic.GetSavedSubstanceSelectionUsecase
import library.data.usecase.statistic.GetSubstancesWithConsumptionAmountForTimeFrame
import org.koin.core.scope.Scope

/**
 * GetFilteredConsumptionForTimeFrame has its own definition object in this package. Here it is
 * only requested from the scope, not built.
 */
internal object GetSubstancesWithConsumptionAmountForTimeFrameDefinition : Function2<Scope, ParametersHolder, GetSubstancesWithConsumptionAmountForTimeFrame> {
	/**
	 * Four positional dependencies are passed in constructor order. A null or mistyped result
	 * fails its cast before the use case exists.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): GetSubstancesWithConsumptionAmountForTimeFrame = GetSubstancesWithConsumptionAmountForTimeFrame(
			scope.c(GetFilteredConsumptionForTimeFrame::class, null, null) as GetFilteredConsumptionForTimeFrame,
			scope.c(GetSavedSubstanceSelectionUsecase::class, null, null) as GetSavedSubstanceSelectionUsecase,
			scope.c(ThreadExecutor::class, null, null) as ThreadExecutor,
			scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
	)
}
