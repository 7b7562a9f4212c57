package library.data.usecase

import a7.a_2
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

    override fun buildUseCaseObservable(params: AddSubstitutionParams): a_2 {
        // Every substitution medication created here is flagged isUserEntered = true, since the
        // params carry nothing but the name to build it from.
        return substitutionRepository.addSubstitution(SubstitutionMedicationEntity(params.name, isUserEntered = true))
    }

    data class AddSubstitutionParams(val name: String)
}
