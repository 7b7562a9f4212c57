/*
 * Streams the currently selected mood reasons as a Flowable, which the FlowableUseCase base runs
 * on the given threads.
 */
package library.data.usecase

import io.reactivex.Flowable

import library.data.entity.mood.MoodReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedReasonRepository
import library.data.usecase.base.FlowableUseCase


class GetSelectedMoodReasonsOnceAndStream(
    private val selectedReasonRepository: SelectedReasonRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<MoodReasonEntity>, Unit>(threadExecutor, postExecutionThread) {

    /**
     * The Unit is ignored, and the repository stream is returned unchanged, so its errors reach
     * subscribers.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<MoodReasonEntity>> {
        return selectedReasonRepository.getSelectedReasonOnceAndStream()
    }

}
