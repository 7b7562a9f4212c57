/*
 * Hands back the repository's substitution intake event stream unchanged, with no sorting, under
 * the FlowableUseCase base that receives the thread executor and post-execution thread.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.intake.IntakeEventEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.base.FlowableUseCase

class GetRecordedSubstitutionIntakeEventsOnceAndStream(
    private val intakeDataRepository: IntakeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<IntakeEventEntity>, Unit>(threadExecutor, postExecutionThread) {

    /**
     * The Unit params value is ignored. The repository's own emission order and timing are exactly
     * what observers see.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<IntakeEventEntity>> =
        intakeDataRepository.getAllRecordedSubstitutionIntakeEventsOnceAndStream()
}
