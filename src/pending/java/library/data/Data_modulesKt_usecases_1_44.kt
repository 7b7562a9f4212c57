/*
 * Assembles a fresh GetMoodItemOnce per invoke from three scope lookups: a post-execution thread,
 * a thread executor and a MoodRepository.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.GetMoodItemOnce
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_44 : Function2<Scope, a, GetMoodItemOnce> {
    override fun invoke(scope: Scope, it: a): GetMoodItemOnce {
        val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
        val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.g(MoodRepository::class, null, null) as MoodRepository
        // The repository comes from the same MoodRepository class key as the other mood factories
        // and is passed first. The lookup casts fail on a mismatched or null value.
        return GetMoodItemOnce(repository, executor, thread)
    }
}
