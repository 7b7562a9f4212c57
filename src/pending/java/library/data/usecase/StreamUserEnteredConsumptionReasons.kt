package library.data.usecase

import a7.e_2
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.MoodDataStore
import library.data.usecase.base.FlowableUseCase
import corelib.l_2

class StreamUserEnteredConsumptionReasons(
    private val moodDataStore: MoodDataStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<ConsumptionReasonEntity>, l_2>(
    threadExecutor,
    postExecutionThread
) {
    /**
     * The parameter is ignored. User-entered reasons are converted with toConsumptionReason in
     * their stored order.
     */
    override fun buildUseCaseObservable(params: l_2): e_2<List<ConsumptionReasonEntity>> {
        return moodDataStore.getUserEnteredReasonOnceAndStream()
            .I { it.map { it.toConsumptionReason() } }
    }
}
