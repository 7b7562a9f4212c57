/*
 * Supplies Koin with a GetMoodItemOnce. It pulls the post-execution thread, thread executor and
 * mood repository from the scope and passes them to the constructor.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.GetMoodItemOnce
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object GetMoodItemOnceFactory : Function2<Scope, DefinitionParameters, GetMoodItemOnce> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMoodItemOnce {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		val repository = scope.get<MoodRepository>(MoodRepository::class, null, null)
		 // A new use case is built on every call, and the object caches nothing between calls.
		 return GetMoodItemOnce(repository, executor, thread) 
	}
}
