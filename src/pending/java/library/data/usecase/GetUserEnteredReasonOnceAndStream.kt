package library.data.usecase

import a7.e_2
import library.data.entity.mood.MoodReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import corelib.l_2

/**
 * Passes the repository's user-entered reasons through unchanged. params is never read.
 */
class GetUserEnteredReasonOnceAndStream(private val moodRepository: MoodRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) :
        library.data.usecase.base.FlowableUseCase<List<MoodReasonEntity>, l_2>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: l_2): e_2<List<MoodReasonEntity>> {
        return moodRepository.getUserEnteredReasonsOnceAndStream()
    }
}
