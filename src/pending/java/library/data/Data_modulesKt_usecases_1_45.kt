/*
 * Produces a DeleteMoodOnce on each invoke, backed by a MoodRepository plus a thread executor and
 * a post-execution thread taken from the Koin scope.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.DeleteMoodOnce
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_45 : Function2<Scope, a, DeleteMoodOnce> {
    override fun invoke(scope: Scope, it: a): DeleteMoodOnce {
        val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
        val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.g(MoodRepository::class, null, null) as MoodRepository
        // The constructor takes repository, executor, thread in that order even though the thread
        // is looked up first, so keep this order if the signature changes.
        return DeleteMoodOnce(repository, executor, thread)
    }
}
