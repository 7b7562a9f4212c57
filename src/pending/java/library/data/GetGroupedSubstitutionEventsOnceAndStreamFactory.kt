package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.statistic.GetGroupedSubstitutionEventsOnceAndStream
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Factory to create [GetGroupedSubstitutionEventsOnceAndStream]
 *
 */
object GetGroupedSubstitutionEventsOnceAndStreamFactory: (Scope, a_2) -> GetGroupedSubstitutionEventsOnceAndStream {

    /**
     * Grouped substitution events are read through IntakeRepository, not SubstitutionRepository.
     */
    override fun invoke(scope: Scope, parameters: a_2): GetGroupedSubstitutionEventsOnceAndStream {
        val postExecutionThread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
        val threadExecutor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.c(IntakeRepository::class, null, null) as IntakeRepository
        // The fetch order differs from the constructor order; the constructor expects repository,
        // executor, then post-execution thread.
        return GetGroupedSubstitutionEventsOnceAndStream(repository, threadExecutor, postExecutionThread)

    }
}
