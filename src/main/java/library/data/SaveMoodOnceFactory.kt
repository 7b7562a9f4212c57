/*
 * Builds a SaveMoodOnce for Koin from the post-execution thread, thread executor and mood
 * repository. All three are taken from the scope without a qualifier.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.SaveMoodOnce
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object SaveMoodOnceFactory : Function2<Scope, DefinitionParameters, SaveMoodOnce> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveMoodOnce {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		val repository = scope.get<MoodRepository>(MoodRepository::class, null, null)
		 // A new instance is returned on every invocation, and nothing is kept on the object.
		 return SaveMoodOnce(repository, executor, thread) 
	}
}
