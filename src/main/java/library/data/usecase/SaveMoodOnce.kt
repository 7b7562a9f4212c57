/*
 * Saves a mood entity, picking insert or update on the mood repository from its id.
 */
package library.data.usecase

import io.reactivex.Completable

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

    override fun buildUseCaseObservable(params: MoodEntity): Completable {
        // Id 0 sends the entity to insertMoodOnce; any other value, such as 12, goes to
        // updateMoodOnce, so a new mood must carry id 0.
        return when (params.id) {
            0L -> moodRepository.insertMoodOnce(params)
            else -> moodRepository.updateMoodOnce(params)
        }
    }

}
