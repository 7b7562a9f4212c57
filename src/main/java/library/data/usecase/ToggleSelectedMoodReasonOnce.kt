/*
 * Toggles a mood reason in the selected-reason repository; unlike the two sibling toggles, it
 * takes the entity itself as its params, so no wrapper class is needed.
 */
package library.data.usecase

import library.data.entity.mood.MoodReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedReasonRepository
import library.data.usecase.base.CompletableUseCase

class ToggleSelectedMoodReasonOnce(
    private val selectedReasonRepository: SelectedReasonRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<MoodReasonEntity>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: MoodReasonEntity) =
        selectedReasonRepository.toggleItemInSelectedReasonOnce(params)
}
