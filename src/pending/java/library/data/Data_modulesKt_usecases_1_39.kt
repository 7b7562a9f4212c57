/*
 * Produces a new StreamCravingEntriesUsecase per invoke, using a CravingRepository plus the thread
 * executor and post-execution thread obtained from the Koin scope.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.statistic.StreamCravingEntriesUsecase
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_39 : Function2<Scope, a, StreamCravingEntriesUsecase> {
    override fun invoke(scope: Scope, it: a): StreamCravingEntriesUsecase {
        val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
        val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.g(CravingRepository::class, null, null) as CravingRepository
        // The StreamFilteredCravingEntriesUsecase factory looks this type up from the scope by
        // class, so it needs a StreamCravingEntriesUsecase to be obtainable there.
        return StreamCravingEntriesUsecase(repository, executor, thread)
    }
}
