package library.data.usecase

import a7.Flowable

import library.data.entity.mood.MoodReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedReasonRepository
import library.data.usecase.base.FlowableUseCase

import corelib.ClickEvent

class GetSelectedMoodReasonsOnceAndStream(
    private val selectedReasonRepository: SelectedReasonRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<MoodReasonEntity>, ClickEvent>(threadExecutor, postExecutionThread) {

    /**
     * The parameter is never read. The selected-reason Flowable from the repository is returned
     * untouched, so its errors terminate the subscriber's stream.
     */
    override fun buildUseCaseObservable(params: ClickEvent): Flowable<List<MoodReasonEntity>> {
        return selectedReasonRepository.getSelectedReasonOnceAndStream()
    }

}
