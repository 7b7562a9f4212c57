package library.data.usecase

import a7.e_2
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.MoodDataStore
import library.data.usecase.base.FlowableUseCase
import corelib.l_2

class StreamLastUsedConsumptionReasons(
    private val moodDataStore: MoodDataStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<ConsumptionReasonEntity>, l_2>(
    threadExecutor,
    postExecutionThread
) {
    /**
     * The parameter is ignored. Last-used reasons are converted with toConsumptionReason, keeping
     * their stored order.
     */
    override fun buildUseCaseObservable(params: l_2): e_2<List<ConsumptionReasonEntity>> {
        return moodDataStore.getLastUsedReasonOnceAndStream().I { it.map { it.toConsumptionReason() } }
    }
}
