package library.data.usecase

import a7.e_2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import corelib.l_2

class HasUserSubstitutionCreated(private val repository: SubstitutionRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) :
        library.data.usecase.base.FlowableUseCase<Boolean, l_2>(threadExecutor, postExecutionThread) {
    /**
     * Gives true when the active intake data list has any entries and false when it is empty.
     */
    override fun buildUseCaseObservable(params: l_2): e_2<Boolean> =
        repository.getActiveIntakeDataOnceAndStream().I { it.isNotEmpty() }
}
