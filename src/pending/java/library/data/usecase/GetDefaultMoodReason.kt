package library.data.usecase

import a7.r_2
import library.data.entity.mood.MoodReasonCategory
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.base.SingleUseCase
import corelib.l_2

class GetDefaultMoodReason(
    private val moodRepository: MoodRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
): SingleUseCase<List<MoodReasonCategory>, l_2>(threadExecutor, postExecutionThread) {

    /**
     * params is never read. The categories are returned with no mapping, so their order and
     * content follow the repository.
     */
    override fun buildUseCaseObservable(params: l_2): r_2<List<MoodReasonCategory>> {
        return moodRepository.getDefaultReasonsOnce()
    }
}
