/*
 * Builds a GetRecordedSubstitutionIntakeEventsOnceAndStream use case from an intake repository, a
 * thread executor and a post-execution thread resolved from the given Koin scope. A new instance
 * is returned each time the factory is invoked.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.statistic.GetRecordedSubstitutionIntakeEventsOnceAndStream
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory to create [GetRecordedSubstitutionIntakeEventsOnceAndStream]
 *
 */
object GetRecordedSubstitutionIntakeEventsOnceAndStreamFactory: (Scope, DefinitionParameters) -> GetRecordedSubstitutionIntakeEventsOnceAndStream {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRecordedSubstitutionIntakeEventsOnceAndStream {
        // Every lookup uses no qualifier and no parameters, so the scope's default definition is
        // used. The cast throws ClassCastException if that definition yields another type.
        val postExecutionThread = scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
        val threadExecutor = scope.get(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.get(IntakeRepository::class, null, null) as IntakeRepository
        // The arguments are passed positionally as repository, executor, then post-execution
        // thread.
        return GetRecordedSubstitutionIntakeEventsOnceAndStream(repository, threadExecutor, postExecutionThread)
    }
}
