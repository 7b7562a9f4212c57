/*
 * Reports whether any active substitution intake data exists, as a stream of Booleans.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository

class HasUserSubstitutionCreated(private val repository: SubstitutionRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) :
        library.data.usecase.base.FlowableUseCase<Boolean, Unit>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Unit): Flowable<Boolean> =
        repository.getActiveIntakeDataOnceAndStream().map { it.isNotEmpty() }
}
