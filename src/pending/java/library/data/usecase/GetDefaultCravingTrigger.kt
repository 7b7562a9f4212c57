package library.data.usecase

import a7.r_2
import library.data.entity.craving.CravingTriggerCategory
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.SingleUseCase
import corelib.l_2

class GetDefaultCravingTrigger(
    private val cravingRepository: CravingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
) : SingleUseCase<List<CravingTriggerCategory>, l_2>(threadExecutor, postExecutionThread) {

    /**
     * params is never read. The trigger categories come from the repository as they are, unlike
     * consumption reasons, which are mapped from mood data.
     */
    override fun buildUseCaseObservable(params: l_2): r_2<List<CravingTriggerCategory>> {
        return cravingRepository.getDefaultCravingTriggerOnce()
    }
}
