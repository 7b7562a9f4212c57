package library.data.usecase

import io.reactivex.Completable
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

    override fun buildUseCaseObservable(params: AddSubstitutionUnitParam): Completable {
        // The new SubstitutionUnitEntity always gets userEntered = true; params hold only a
        // name, so no other field can be set here.
        return substitutionRepository.addSubstitutionUnit(SubstitutionUnitEntity(params.name, userEntered = true))
    }

    data class AddSubstitutionUnitParam(val name: String)
}
