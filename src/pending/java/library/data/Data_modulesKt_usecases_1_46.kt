/*
 * Builds a GetDefaultMoodReason from the Koin scope on every invoke, handing it a MoodRepository,
 * a thread executor and a post-execution thread.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.GetDefaultMoodReason
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_46 : Function2<Scope, a, GetDefaultMoodReason> {
    override fun invoke(scope: Scope, it: a): GetDefaultMoodReason {
        val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
        val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.g(MoodRepository::class, null, null) as MoodRepository
        // Each dependency is cast with as right after lookup, so a null or wrong-typed value
        // throws here before the use case exists. The repository goes first.
        return GetDefaultMoodReason(repository, executor, thread)
    }
}
