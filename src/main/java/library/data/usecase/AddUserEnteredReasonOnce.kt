/*
 * Passes a MoodReasonEntity built by the caller straight to MoodRepository.addUserEnteredReason,
 * so the caller sets every field, including whether it counts as user entered; the executors only
 * go to CompletableUseCase.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.entity.mood.MoodReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.base.CompletableUseCase

class AddUserEnteredReasonOnce(
        private val moodRepository: MoodRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddUserEnteredReasonOnce.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Completable {
        // No new entity is built and no flag is set here, so the repository receives the caller's
        // object as given.
        return moodRepository.addUserEnteredReason(params.moodReasonEntity)
    }

    data class Params(val moodReasonEntity: MoodReasonEntity)
}
