/*
 * Creates a GetCravingTriggerDistributionOnceAndStream on every invoke from a CravingRepository, a
 * thread executor and a post-execution thread, each read from the Koin scope by class.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.statistic.GetCravingTriggerDistributionOnceAndStream
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_41 : Function2<Scope, a, GetCravingTriggerDistributionOnceAndStream> {
  override fun invoke(scope: Scope, it: a): GetCravingTriggerDistributionOnceAndStream {
    val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
    val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
    val repository = scope.g(CravingRepository::class, null, null) as CravingRepository
    // The arguments go repository, executor, thread, matching the constructor's positions rather
    // than the lookup order. Null or wrong-typed results throw at the casts.
    return GetCravingTriggerDistributionOnceAndStream(repository, executor, thread)
  }
}
