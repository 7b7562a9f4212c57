/*
 * Saves a craving by choosing between insert and update on the craving repository, based on the
 * entity's id.
 */
package library.data.usecase

import io.reactivex.Completable

import library.data.entity.craving.CravingEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.CompletableUseCase

class SaveCravingOnce(
        private val repository: CravingRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<SaveCravingOnce.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Completable {
        // An id of 0 sends the craving to insertCravingOnce; any other id, such as 7, goes to
        // updateCravingOnce.
        return when (params.cravingEntity.id) {
            0L -> repository.insertCravingOnce(params.cravingEntity)
            else -> repository.updateCravingOnce(params.cravingEntity)
        }
    }

    data class Params(
            val cravingEntity: CravingEntity
    )
}
