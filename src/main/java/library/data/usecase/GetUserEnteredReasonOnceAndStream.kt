/*
 * Exposes the mood repository's stream of user-entered mood reasons as a FlowableUseCase, with no
 * parameters.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.mood.MoodReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository

class GetUserEnteredReasonOnceAndStream(private val moodRepository: MoodRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) :
        library.data.usecase.base.FlowableUseCase<List<MoodReasonEntity>, Unit>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Unit): Flowable<List<MoodReasonEntity>> {
        // The stream is passed through unchanged. Its emissions, completion and errors are the
        // repository's own.
        return moodRepository.getUserEnteredReasonsOnceAndStream()
    }
}
