/*
 * Marks one user mood reason as invisible by delegating to the mood repository. The entity itself
 * is the parameter type, so callers pass it without a Params wrapper, and the executors go only to
 * the base class.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.entity.mood.MoodReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.base.CompletableUseCase

class SetUserReasonInvisible(
    private val moodRepository: MoodRepository, threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<MoodReasonEntity>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: MoodReasonEntity): Completable =
        moodRepository.setUserReasonInvisible(params)
}
