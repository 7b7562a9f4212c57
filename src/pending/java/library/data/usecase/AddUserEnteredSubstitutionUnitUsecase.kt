package library.data.usecase

import a7.a_2
import library.data.entity.intake.SubstitutionUnitEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.CompletableUseCase

class AddUserEnteredSubstitutionUnitUsecase(
        private val substitutionRepository: SubstitutionRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddUserEnteredSubstitutionUnitUsecase.AddSubstitutionUnitParam>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: AddSubstitutionUnitParam): a_2 {
        // The new SubstitutionUnitEntity always gets isUserEntered = true; params hold only a
        // name, so no other field can be set here.
        return substitutionRepository.addSubstitutionUnit(SubstitutionUnitEntity(params.name, isUserEntered = true))
    }

    data class AddSubstitutionUnitParam(val name: String)
}
