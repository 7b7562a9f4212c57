package library.data.usecase

import io.reactivex.Flowable

import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MedicationRepository
import library.data.usecase.base.FlowableUseCase


class GetSubstitutionMedsOnceAndStream(
    private val repository: MedicationRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<SubstitutionMedicationEntity>, Unit>(
    threadExecutor, postExecutionThread
) {

    /**
     * The Unit is ignored. The repository's medication Flowable is returned unchanged, with
     * no error handling added, so a failure ends the stream for subscribers.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<SubstitutionMedicationEntity>> {
        return repository.getSubstitutionsMedsOnceAndStream()
    }

}
