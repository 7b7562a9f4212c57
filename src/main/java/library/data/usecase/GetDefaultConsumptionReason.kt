/*
 * Builds the default consumption reasons from the mood store's default triggers, as a Single use
 * case with no input. Each trigger category keeps its name, and its entries are converted one by
 * one, so both category order and entry order are preserved.
 */
package library.data.usecase

import io.reactivex.Single
import library.data.entity.substance.ConsumptionReasonCategory
import library.data.entity.mood.MoodReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.MoodDataStore
import library.data.usecase.base.SingleUseCase

class GetDefaultConsumptionReason(
    private val moodDataStore: MoodDataStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
) : SingleUseCase<List<ConsumptionReasonCategory>, Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Unit): Single<List<ConsumptionReasonCategory>> {
        // Maps the default mood triggers to consumption reason categories
        return moodDataStore.getDefaultMoodTriggerOnce()
            .map {
                // Works per category: a category with two entries yields a
                // ConsumptionReasonCategory holding two converted reasons, and an empty category
                // yields an empty list.
                it.map {
                    ConsumptionReasonCategory(it.name, it.entries.map(MoodReasonEntity::toConsumptionReason))
                }
            }
    }
}
