/*
 * Stores a consumption reason as a mood reason: the use case copies name, category and userEntered
 * from the given ConsumptionReasonEntity into a new MoodReasonEntity and hands it to
 * MoodDataStore.insertReasonOnce, while the executors are only passed on to CompletableUseCase.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.MoodDataStore
import library.data.usecase.base.CompletableUseCase

class AddUserEnteredConsumptionReasonOnce(
        private val moodDataStore: MoodDataStore,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddUserEnteredConsumptionReasonOnce.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Completable {
        // The three values are passed by position, so their order must match the MoodReasonEntity
        // constructor.
        return moodDataStore.insertReasonOnce(MoodReasonEntity(params.consumptionReasonEntity.name,
                params.consumptionReasonEntity.category, params.consumptionReasonEntity.userEntered))
    }

    data class Params(val consumptionReasonEntity: ConsumptionReasonEntity)
}
