package library.data.usecase

import io.reactivex.Flowable

import library.data.entity.mood.MoodReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.base.FlowableUseCase


class GetLastUsedReasonOnceAndStream(
    private val moodRepository: MoodRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<MoodReasonEntity>, Unit>(threadExecutor, postExecutionThread) {

    /**
     * The Unit is never read; every call returns the repository's Flowable as is, adding no
     * error handling or filtering.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<MoodReasonEntity>> {
        return moodRepository.getLastUsedReasonsOnceAndStream()
    }

}
