/*
 * Builds a GetMoodEntriesForTimeFrameEventsOnceAndStream use case from a mood repository, a thread
 * executor and a post-execution thread taken from the supplied Koin scope. Every call creates a
 * new use case object.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.statistic.GetMoodEntriesForTimeFrameEventsOnceAndStream
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory to create [GetMoodEntriesForTimeFrameEventsOnceAndStream]
 *
 */
object GetMoodEntriesForTimeFrameEventsOnceAndStreamFactory: (Scope, DefinitionParameters) -> GetMoodEntriesForTimeFrameEventsOnceAndStream {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMoodEntriesForTimeFrameEventsOnceAndStream {
        // The null qualifier and null parameters mean the default binding of each type is
        // requested. The explicit cast turns the untyped result into the interface and throws
        // ClassCastException if the binding has another type.
        val postExecutionThread = scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
        val threadExecutor = scope.get(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.get(MoodRepository::class, null, null) as MoodRepository
        // The arguments are passed in this order: repository, executor, then post-execution
        // thread.
        return GetMoodEntriesForTimeFrameEventsOnceAndStream(repository, threadExecutor, postExecutionThread)
    }
}
