/*
 * Builds a StreamFilteredCravingEntriesUsecase per invoke. It wraps a StreamCravingEntriesUsecase
 * taken from the Koin scope in place of a repository, along with the executor and post-execution
 * thread.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.usecase.statistic.StreamCravingEntriesUsecase
import library.data.usecase.statistic.StreamFilteredCravingEntriesUsecase
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_40 : Function2<Scope, a, StreamFilteredCravingEntriesUsecase> {
  override fun invoke(scope: Scope, it: a): StreamFilteredCravingEntriesUsecase {
    val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
    val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
    // The inner use case is itself fetched from the scope, so building this type needs a
    // StreamCravingEntriesUsecase to be available there first.
    val usecase = scope.g(StreamCravingEntriesUsecase::class, null, null) as StreamCravingEntriesUsecase
    return StreamFilteredCravingEntriesUsecase(usecase, executor, thread)
  }
}
