/*
 * Builds a GetSubstancesWithConsumptionAmountForTimeFrame use case from a Koin Scope, as a
 * function object taking a Scope and a ParametersHolder. Its invoke fetches four dependencies
 * through scope.g, passing each one's class and two null arguments. One of the four is another use
 * case, GetFilteredConsumptionForTimeFrame, not a repository or an executor.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.statistic.GetFilteredConsumptionForTimeFrame
import library.data.usecase.statistic.GetSubstancesWithConsumptionAmountForTimeFrame

import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

internal object SubstancesWithConsumptionAmountForTimeFrameFactory : (Scope, ParametersHolder) -> GetSubstancesWithConsumptionAmountForTimeFrame {
    override fun invoke(scope: Scope, it: ParametersHolder): GetSubstancesWithConsumptionAmountForTimeFrame {
        val getFiltered: GetFilteredConsumptionForTimeFrame = scope.g(GetFilteredConsumptionForTimeFrame::class, null, null)
        val consumptionRepository: ConsumptionRepository = scope.g(ConsumptionRepository::class, null, null)
        val threadExecutor: ThreadExecutor = scope.g(ThreadExecutor::class, null, null)
        val postExecutionThread: PostExecutionThread = scope.g(PostExecutionThread::class, null, null)
        // The constructor takes the repository before the filtered-consumption use case, which is
        // the reverse of the order the values are fetched above. Keep that argument order when
        // editing.
        return GetSubstancesWithConsumptionAmountForTimeFrame(
            consumptionRepository,
            getFiltered,
            threadExecutor,
            postExecutionThread
        )
    }
}
