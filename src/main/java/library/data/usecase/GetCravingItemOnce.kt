/*
 * Fetches one craving by id, as a Single use case whose id is wrapped in the nested Params class.
 */
package library.data.usecase

import library.data.entity.craving.CravingEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.SingleUseCase

class GetCravingItemOnce(
    private val repository: CravingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CravingEntity, GetCravingItemOnce.Params>(threadExecutor, postExecutionThread) {

    /**
     * As a data class, two Params holding the same cravingId compare equal and share a hash code.
     */
    data class Params(val cravingId: Long)

    override fun buildUseCaseObservable(params: Params) = repository.getCravingForIdOnce(params.cravingId)
}
