/*
 * Builds a GetMoodTriggerByOccurenceOnceAndStream for Koin from the mood repository, thread
 * executor and post-execution thread, resolved inline from the scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.statistic.GetMoodTriggerByOccurenceOnceAndStream
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMoodTriggerByOccurenceOnceAndStreamDefinition : (Scope, DefinitionParameters) -> GetMoodTriggerByOccurenceOnceAndStream {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetMoodTriggerByOccurenceOnceAndStream {
        // The resolution calls are evaluated in argument order, so a missing mood repository
        // binding fails before the executor or thread is looked up.
        return GetMoodTriggerByOccurenceOnceAndStream(
            scope.get(MoodRepository::class, null, null),
            scope.get(ThreadExecutor::class, null, null),
            scope.get(PostExecutionThread::class, null, null)
        )
    }
}
