package library.data.usecase

import a7.e_2
import library.data.entity.intake.IntakeEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.FlowableUseCase
import corelib.l_2

class GetActiveSubstitutionOnceAndStream(
    private val repository: SubstitutionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<IntakeEntity>, l_2>(threadExecutor, postExecutionThread) {

    /**
     * params is never read. Every call returns the repository's active intake source with no
     * filtering or mapping.
     */
    override fun buildUseCaseObservable(params: l_2): e_2<List<IntakeEntity>> {
        return repository.getActiveIntakeDataOnceAndStream()
    }
}
