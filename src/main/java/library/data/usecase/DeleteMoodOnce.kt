/*
 * Deletes one mood entry, passing the Long parameter straight to the repository as its id. The
 * result is the repository's Completable unchanged.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.base.CompletableUseCase

class DeleteMoodOnce(
    private val moodRepository: MoodRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Long>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Long): Completable =
        moodRepository.deleteMoodForIdOnce(params)
}
