/*
 * Builds a new GetMoodEntriesForTimeFrameEventsOnceAndStream per invoke, backed by a
 * MoodRepository together with a thread executor and a post-execution thread read from the Koin
 * scope.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.statistic.GetMoodEntriesForTimeFrameEventsOnceAndStream
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_38 : Function2<Scope, a, GetMoodEntriesForTimeFrameEventsOnceAndStream> {
    override fun invoke(scope: Scope, it: a): GetMoodEntriesForTimeFrameEventsOnceAndStream {
        val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
        val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.g(MoodRepository::class, null, null) as MoodRepository
        // The lookups run thread, executor, repository, while the constructor takes repository,
        // executor, thread by position. A null or mismatched lookup throws at its cast.
        return GetMoodEntriesForTimeFrameEventsOnceAndStream(repository, executor, thread)
    }
}
