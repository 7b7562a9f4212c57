/*
 * Loads one mood entry by id as a one-shot Single, which the SingleUseCase base runs on the given
 * threads.
 */
package library.data.usecase

import io.reactivex.Single

import library.data.entity.mood.MoodEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.base.SingleUseCase

class GetMoodItemOnce(
    private val moodRepository: MoodRepository, threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<MoodEntity, Long?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Long?): Single<MoodEntity> {
        // A null id never reaches the repository; the Single fails with a NullPointerException
        // instead.
        return params?.let {
            moodRepository.getMoodForIdOnce(it)
        } ?: Single.error(NullPointerException())
    }
}
