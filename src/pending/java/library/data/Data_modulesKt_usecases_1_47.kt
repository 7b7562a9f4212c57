/*
 * Creates a GetSelectedMoodReasonsOnceAndStream per invoke. It is backed by a
 * SelectedReasonRepository rather than the MoodRepository, with the executor and post-execution
 * thread also taken from the Koin scope.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedReasonRepository
import library.data.usecase.GetSelectedMoodReasonsOnceAndStream
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_47 : Function2<Scope, a, GetSelectedMoodReasonsOnceAndStream> {
    override fun invoke(scope: Scope, it: a): GetSelectedMoodReasonsOnceAndStream {
        val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
        val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.g(SelectedReasonRepository::class, null, null) as SelectedReasonRepository
        // Repository, executor, thread is the constructor's positional order. The cast after each
        // lookup throws on a null or differently typed value.
        return GetSelectedMoodReasonsOnceAndStream(repository, executor, thread)
    }
}
