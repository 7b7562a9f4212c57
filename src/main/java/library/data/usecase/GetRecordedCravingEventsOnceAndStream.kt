/*
 * Streams recorded cravings from the repository and reorders each emitted list newest first. The
 * base use case receives both executors, and Unit marks that no parameters are taken.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.craving.CravingEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.FlowableUseCase

class GetRecordedCravingEventsOnceAndStream(
    private val cravingRepository: CravingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<CravingEntity>, Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Unit): Flowable<List<CravingEntity>> =
        cravingRepository.getCravingEventsOnceAndStream()
            .map { list -> list.sortedByDescending { it.entryDate } }

}
