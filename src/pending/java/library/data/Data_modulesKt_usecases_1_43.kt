/*
 * Creates a new SaveMoodOnce on each invoke, giving it the MoodRepository, thread executor and
 * post-execution thread found in the Koin scope.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.SaveMoodOnce
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_43 : Function2<Scope, a, SaveMoodOnce> {
    override fun invoke(scope: Scope, it: a): SaveMoodOnce {
        val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
        val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.g(MoodRepository::class, null, null) as MoodRepository
        // The positional order is repository, executor, thread, not the lookup order. Each as cast
        // throws if the scope returns null or another type.
        return SaveMoodOnce(repository, executor, thread)
    }
}
