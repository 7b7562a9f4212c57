/*
 * Creates a GetLastUsedReasonOnceAndStream each time invoke runs, wiring it to a MoodRepository
 * plus the thread executor and post-execution thread taken from the Koin scope.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.GetLastUsedReasonOnceAndStream
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_37 : Function2<Scope, a, GetLastUsedReasonOnceAndStream> {
    override fun invoke(scope: Scope, it: a): GetLastUsedReasonOnceAndStream {
        val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
        val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.g(MoodRepository::class, null, null) as MoodRepository
        // The repository leads the argument list although it is looked up last. Any of the three
        // as casts throws if the scope hands back null or another type.
        return GetLastUsedReasonOnceAndStream(repository, executor, thread)
    }
}
