package library.data.usecase

import a7.a_2

import library.data.entity.mood.MoodEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.base.CompletableUseCase

class SaveMoodOnce(
        private val moodRepository: MoodRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<MoodEntity>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: MoodEntity): a_2 {
        // An id of 0 means the mood has not been stored yet, so it is inserted. Other ids update
        // the stored mood.
        return when (params.id) {
            0L -> moodRepository.insertMoodOnce(params)
            else -> moodRepository.updateMoodOnce(params)
        }
    }

}
