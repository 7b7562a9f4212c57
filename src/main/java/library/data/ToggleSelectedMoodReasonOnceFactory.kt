/*
 * Wires a ToggleSelectedMoodReasonOnce for Koin from the scope's post-execution thread, thread
 * executor and selected-reason repository. All three lookups finish before construction, so a
 * missing definition stops the call before any use case is created.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedReasonRepository
import library.data.usecase.ToggleSelectedMoodReasonOnce
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ToggleSelectedMoodReasonOnceFactory : Function2<Scope, DefinitionParameters, ToggleSelectedMoodReasonOnce> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): ToggleSelectedMoodReasonOnce {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		val repository = scope.get<SelectedReasonRepository>(SelectedReasonRepository::class, null, null)
		 // The arguments run repository, executor, thread, whatever order the lookups used.
		 return ToggleSelectedMoodReasonOnce(repository, executor, thread) 
	}
}
