/*
 * Produces a GetSelectedMoodReasonsOnceAndStream for Koin. It draws a selected-reason repository
 * from the scope along with the thread executor and post-execution thread, then constructs the use
 * case with the repository first.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedReasonRepository
import library.data.usecase.GetSelectedMoodReasonsOnceAndStream
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object GetSelectedMoodReasonsOnceAndStreamFactory : Function2<Scope, DefinitionParameters, GetSelectedMoodReasonsOnceAndStream> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSelectedMoodReasonsOnceAndStream {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		// The repository is resolved last here but passed first to the constructor below.
		val repository = scope.get<SelectedReasonRepository>(SelectedReasonRepository::class, null, null)
		 return GetSelectedMoodReasonsOnceAndStream(repository, executor, thread) 
	}
}
