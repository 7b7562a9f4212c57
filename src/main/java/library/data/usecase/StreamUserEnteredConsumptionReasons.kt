/*
 * Exposes the mood store's user-entered consumption reasons as a live stream of
 * ConsumptionReasonEntity lists. Each stored item is converted with toConsumptionReason, and the
 * use case takes no parameters.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.MoodDataStore
import library.data.usecase.base.FlowableUseCase

class StreamUserEnteredConsumptionReasons(
    private val moodDataStore: MoodDataStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<ConsumptionReasonEntity>, Unit>(
    threadExecutor,
    postExecutionThread
) {
    override fun buildUseCaseObservable(params: Unit): Flowable<List<ConsumptionReasonEntity>> {
        return moodDataStore.getUserEnteredReasonOnceAndStream()
            .map { it.map { it.toConsumptionReason() } }
    }
}
