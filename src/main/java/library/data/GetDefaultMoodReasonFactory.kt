/*
 * Wires a GetDefaultMoodReason for Koin from the scope's post-execution thread, thread executor
 * and mood repository, and builds a new instance on each invocation.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.GetDefaultMoodReason
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object GetDefaultMoodReasonFactory : Function2<Scope, DefinitionParameters, GetDefaultMoodReason> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDefaultMoodReason {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		val repository = scope.get<MoodRepository>(MoodRepository::class, null, null)
		 return GetDefaultMoodReason(repository, executor, thread) 
	}
}
