/*
 * Supplies the default mood reason categories as a Single use case that takes no input.
 */
package library.data.usecase

import io.reactivex.Single
import library.data.entity.mood.MoodReasonCategory
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.base.SingleUseCase

class GetDefaultMoodReason(
    private val moodRepository: MoodRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
): SingleUseCase<List<MoodReasonCategory>, Unit>(threadExecutor, postExecutionThread) {

    /**
     * The Unit parameter carries no data, and the mood repository's Single is returned without
     * transformation.
     */
    override fun buildUseCaseObservable(params: Unit): Single<List<MoodReasonCategory>> {
        return moodRepository.getDefaultReasonsOnce()
    }
}
