/*
 * Builds a DeleteMoodOnce for Koin from three dependencies taken from the scope: the
 * post-execution thread, the thread executor and the mood repository. The object holds no state,
 * and each call constructs a new use case.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.DeleteMoodOnce
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object DeleteMoodOnceFactory : Function2<Scope, DefinitionParameters, DeleteMoodOnce> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteMoodOnce {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		val repository = scope.get<MoodRepository>(MoodRepository::class, null, null)
		 // The constructor takes repository, executor, thread, which is the reverse of the lookup
		 // order above.
		 return DeleteMoodOnce(repository, executor, thread) 
	}
}
