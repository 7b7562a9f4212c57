/*
 * Creates a StreamScheduleDataUsecase for Koin. Its data source is a substitution data store
 * rather than a repository, and it is resolved from the scope together with the thread executor
 * and post-execution thread before the constructor runs.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SubstitutionDataStore
import library.data.usecase.statistic.StreamScheduleDataUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object StreamScheduleDataUsecaseFactory : Function2<Scope, DefinitionParameters, StreamScheduleDataUsecase> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): StreamScheduleDataUsecase {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		val store = scope.get<SubstitutionDataStore>(SubstitutionDataStore::class, null, null)
		 // The store takes the first argument position, where the other factories pass a
		 // repository.
		 return StreamScheduleDataUsecase(store, executor, thread) 
	}
}
