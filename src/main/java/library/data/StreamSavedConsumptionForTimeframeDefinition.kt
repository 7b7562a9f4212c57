/*
 * Builds StreamSavedConsumptionForTimeframeUsecase, the only use case in these definitions that
 * needs both ConsumptionRepository and UserPreferenceRepository, together with the thread executor
 * and post-execution thread.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.statistic.StreamSavedConsumptionForTimeframeUsecase
import org.koin.core.scope.Scope

internal object StreamSavedConsumptionForTimeframeDefinition : Function2<Scope, DefinitionParameters, StreamSavedConsumptionForTimeframeUsecase> {
    /**
     * Arguments follow the constructor order of consumption repository, preference repository,
     * executor, then thread, and all four types must have definitions in the scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): StreamSavedConsumptionForTimeframeUsecase = StreamSavedConsumptionForTimeframeUsecase(
            scope.get(ConsumptionRepository::class, null, null) as ConsumptionRepository,
            scope.get(UserPreferenceRepository::class, null, null) as UserPreferenceRepository,
            scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
