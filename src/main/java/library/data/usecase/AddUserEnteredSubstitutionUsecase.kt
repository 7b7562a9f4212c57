package library.data.usecase

import io.reactivex.Completable
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.CompletableUseCase

class AddUserEnteredSubstitutionUsecase(
        private val substitutionRepository: SubstitutionRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddUserEnteredSubstitutionUsecase.AddSubstitutionParams>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: AddSubstitutionParams): Completable {
        // Every substitution medication created here is flagged userEntered = true, since the
        // params carry nothing but the name to build it from.
        return substitutionRepository.addSubstitution(SubstitutionMedicationEntity(params.name, userEntered = true))
    }

    data class AddSubstitutionParams(val name: String)
}
