package library.data.usecase

import io.reactivex.Completable

import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.entity.intake.SubstitutionUnitEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.CompletableUseCase

import org.threeten.bp.LocalDateTime

class SaveIntakeEventOnce(
        private val intakeRepository: IntakeRepository,
        private val substitutionRepository: SubstitutionRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<SaveIntakeEventOnce.Params>(threadExecutor, postExecutionThread) {

    /**
     * The returned value is built from the medication step, then the unit step, then the event
     * step.
     */
    override fun buildUseCaseObservable(params: Params): Completable {

        // make sure the medication exists before the event is saved
        val logSubstitutionEntityObservable = substitutionRepository
                .insertIfNotExists(SubstitutionMedicationEntity(params.product, false))

        // make sure the unit exists before the event is saved
        val insertSubstitutionUnitObservable = substitutionRepository
                .insertIfNotExists(SubstitutionUnitEntity(params.unit))

        // Stores the intake under params.intakeId as SUBSTITUTION. The lambdas then look up the
        // substitution from the insert result, wrap it in an unplanned event and save that event.
        val saveEventObservable = substitutionRepository
                .insertIntakeEntityOnce(
                        IntakeEntity(
                                params.intakeId,
                                params.product,
                                false,
                                params.unit,
                                IntakeEntityType.SUBSTITUTION
                        )
                )
                .flatMap { substitutionRepository.getSubstitutionForId(it) }
                .map {
                    // The event keeps its own id, params.id; the intake entity above has params.intakeId.
                    IntakeEventEntity.UnplannedIntakeEventEntity(
                            params.id,
                            it,
                            params.eventDate,
                            params.amount,
                            params.isDepotIntake,
                            params.depotSize,
                            params.action)
                }
                .flatMapCompletable { intakeRepository.saveIntakeEventOnce(it) }

        return logSubstitutionEntityObservable
                .andThen(insertSubstitutionUnitObservable)
                .andThen(saveEventObservable)
    }

    /**
     * product and unit are names, not ids. amount, depotSize and action go into the event
     * unchanged.
     */
    data class Params(
            val intakeId: Long,
            val product: String,
            val unit: String,
            val id: Long,
            val eventDate: LocalDateTime,
            val action: IntakeEventAction,
            val amount: Double,
            val isDepotIntake: Boolean,
            val depotSize: String
    )
}
