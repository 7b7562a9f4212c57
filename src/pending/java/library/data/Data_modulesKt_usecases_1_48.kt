/*
 * Builds a new ToggleSelectedMoodReasonOnce each time invoke runs, from a
 * SelectedReasonRepository, a thread executor and a post-execution thread read from the Koin
 * scope.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedReasonRepository
import library.data.usecase.ToggleSelectedMoodReasonOnce
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_48 : Function2<Scope, a, ToggleSelectedMoodReasonOnce> {
    override fun invoke(scope: Scope, it: a): ToggleSelectedMoodReasonOnce {
        val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
        val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.g(SelectedReasonRepository::class, null, null) as SelectedReasonRepository
        // Uses the same SelectedReasonRepository class key as the selected-reasons stream factory,
        // placed first in the argument list ahead of executor and thread.
        return ToggleSelectedMoodReasonOnce(repository, executor, thread)
    }
}
