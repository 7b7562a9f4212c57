package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.statistic.StreamSavedConsumptionForTimeframeUsecase
import org.koin.core.scope.Scope

/**
 * The only definition here needing both ConsumptionRepository and UserPreferenceRepository. The
 * two repositories must stay in this order.
 */
internal object StreamSavedConsumptionForTimeframeDefinition : Function2<Scope, ParametersHolder, StreamSavedConsumptionForTimeframeUsecase> {
    /**
     * Arguments are resolved left to right, so a failed cast stops construction before later ones
     * are requested.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): StreamSavedConsumptionForTimeframeUsecase = StreamSavedConsumptionForTimeframeUsecase(
            scope.c(ConsumptionRepository::class, null, null) as ConsumptionRepository,
            scope.c(UserPreferenceRepository::class, null, null) as UserPreferenceRepository,
            scope.c(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
