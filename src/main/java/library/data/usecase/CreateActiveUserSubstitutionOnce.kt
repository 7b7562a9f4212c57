/*
 * Starts a new substitution intake in four steps. It reads the active intake list once and marks
 * its first entry inactive. It then stores the product and medicine type if they are absent.
 * Finally it inserts the given intake and emits the Long that insertion returns.
 */
package library.data.usecase

import io.reactivex.Completable
import io.reactivex.Single
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.entity.intake.SubstitutionUnitEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.SingleUseCase

class CreateActiveUserSubstitutionOnce(
    private val repository: SubstitutionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Long, CreateActiveUserSubstitutionOnce.Params>(
    threadExecutor, postExecutionThread
) {
    override fun buildUseCaseObservable(params: Params): Single<Long> =
        repository.getActiveIntakeDataOnceAndStream().first(emptyList()).flatMapCompletable {
            // Only the first active entry is updated. first(emptyList()) gives an empty list if
            // the stream completes without a value, so then nothing is deactivated. The read
            // finishes before the insert, so the new intake is never the one deactivated here.
            if (it.isEmpty()) Completable.complete()
            else repository.updateIntakeEntityOnce(it.first().copy(isActive = false))
                .ignoreElement()
        }.andThen(repository.insertIfNotExists(SubstitutionMedicationEntity(params.intakeEntity.product, false)))
            .andThen(repository.insertIfNotExists(SubstitutionUnitEntity(params.intakeEntity.medicineType)))
            .andThen(repository.insertIntakeEntityOnce(params.intakeEntity))

    data class Params(
        val intakeEntity: IntakeEntity
    )
}
