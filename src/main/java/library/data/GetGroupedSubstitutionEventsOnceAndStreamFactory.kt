/*
 * Builds a GetGroupedSubstitutionEventsOnceAndStream use case from an intake repository, a thread
 * executor and a post-execution thread resolved from a Koin scope. The factory holds no state, so
 * each invoke yields a fresh use case.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.statistic.GetGroupedSubstitutionEventsOnceAndStream
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory to create [GetGroupedSubstitutionEventsOnceAndStream]
 *
 */
object GetGroupedSubstitutionEventsOnceAndStreamFactory: (Scope, DefinitionParameters) -> GetGroupedSubstitutionEventsOnceAndStream {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetGroupedSubstitutionEventsOnceAndStream {
        // The three lookups are independent of each other, so their order here does not matter;
        // only the constructor call below fixes the argument order.
        val postExecutionThread = scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
        val threadExecutor = scope.get(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.get(IntakeRepository::class, null, null) as IntakeRepository
        // The arguments are passed positionally: repository first, then executor, then
        // post-execution thread.
        return GetGroupedSubstitutionEventsOnceAndStream(repository, threadExecutor, postExecutionThread)

    }
}
