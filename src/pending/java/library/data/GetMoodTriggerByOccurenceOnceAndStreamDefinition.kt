package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.statistic.GetMoodTriggerByOccurenceOnceAndStream
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Factory for GetMoodTriggerByOccurenceOnceAndStream built from the scope; the parameters argument
 * is never read.
 */
internal object GetMoodTriggerByOccurenceOnceAndStreamDefinition : (Scope, a) -> GetMoodTriggerByOccurenceOnceAndStream {
    override operator fun invoke(scope: Scope, parameters: a): GetMoodTriggerByOccurenceOnceAndStream {
        // Argument order is MoodRepository, then ThreadExecutor, then PostExecutionThread.
        return GetMoodTriggerByOccurenceOnceAndStream(
            scope.g(MoodRepository::class, null, null),
            scope.g(ThreadExecutor::class, null, null),
            scope.g(PostExecutionThread::class, null, null)
        )
    }
}
