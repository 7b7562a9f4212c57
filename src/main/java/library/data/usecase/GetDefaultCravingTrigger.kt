/*
 * Supplies the default craving trigger categories as a Single use case that takes no input,
 * passing the craving repository's result straight through.
 */
package library.data.usecase

import io.reactivex.Single
import library.data.entity.craving.CravingTriggerCategory
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.SingleUseCase

class GetDefaultCravingTrigger(
    private val cravingRepository: CravingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
) : SingleUseCase<List<CravingTriggerCategory>, Unit>(threadExecutor, postExecutionThread) {

    /**
     * The repository already returns CravingTriggerCategory lists, so no mapping is applied here.
     */
    override fun buildUseCaseObservable(params: Unit): Single<List<CravingTriggerCategory>> {
        return cravingRepository.getDefaultCravingTriggerOnce()
    }
}
