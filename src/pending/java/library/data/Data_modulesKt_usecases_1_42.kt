/*
 * Builds a StreamScheduleDataUsecase per invoke. Unlike the repository-backed use cases beside it,
 * its data source is a SubstitutionDataStore pulled from the Koin scope.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SubstitutionDataStore
import library.data.usecase.statistic.StreamScheduleDataUsecase
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_42 : Function2<Scope, a, StreamScheduleDataUsecase> {
  override fun invoke(scope: Scope, it: a): StreamScheduleDataUsecase {
    val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
    val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
    // The store is requested by its base type with no qualifier, so whatever the scope yields for
    // SubstitutionDataStore is what gets passed in.
    val store = scope.g(SubstitutionDataStore::class, null, null) as SubstitutionDataStore
    return StreamScheduleDataUsecase(store, executor, thread)
  }
}
