package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.statistic.GetMoodEntriesForTimeFrameEventsOnceAndStream
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Factory to create [GetMoodEntriesForTimeFrameEventsOnceAndStream]
 *
 */
object GetMoodEntriesForTimeFrameEventsOnceAndStreamFactory: (Scope, a_2) -> GetMoodEntriesForTimeFrameEventsOnceAndStream {

    /**
     * Backed by MoodRepository; every invocation constructs a separate instance.
     */
    override fun invoke(scope: Scope, parameters: a_2): GetMoodEntriesForTimeFrameEventsOnceAndStream {
        // Each cast throws if the resolved value is null or not of the named type.
        val postExecutionThread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
        val threadExecutor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.c(MoodRepository::class, null, null) as MoodRepository
        // Repository, executor, post-execution thread is the required order.
        return GetMoodEntriesForTimeFrameEventsOnceAndStream(repository, threadExecutor, postExecutionThread)
    }
}
