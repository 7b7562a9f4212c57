/*
 * Exposes the repository's stream of active intake lists as a Flowable use case that takes no
 * input, handing both executors to the base class.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.intake.IntakeEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.FlowableUseCase

class GetActiveSubstitutionOnceAndStream(
    private val repository: SubstitutionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<IntakeEntity>, Unit>(threadExecutor, postExecutionThread) {

    /**
     * The Unit parameter carries no data, and the repository's Flowable is returned without any
     * transformation.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<IntakeEntity>> {
        return repository.getActiveIntakeDataOnceAndStream()
    }
}
