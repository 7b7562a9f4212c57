/*
 * Passes a list of mood reasons straight to the repository's setSelectedReasonOnce and returns its
 * Completable. Unlike the craving-trigger variant, the list itself is the parameter type, so there
 * is no Params wrapper.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.entity.mood.MoodReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedReasonRepository
import library.data.usecase.base.CompletableUseCase

class SetSelectedMoodReasonOnce(
    private val selectedReasonRepository: SelectedReasonRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<List<MoodReasonEntity>>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: List<MoodReasonEntity>): Completable =
        selectedReasonRepository.setSelectedReasonOnce(params)
}
