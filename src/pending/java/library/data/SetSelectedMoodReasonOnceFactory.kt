/*
 * Supplies a SetSelectedMoodReasonOnce through a Function2 over Scope and a_2. It draws the
 * post-execution thread, thread executor and selected-reason repository from the scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedReasonRepository
import library.data.usecase.SetSelectedMoodReasonOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

internal object SetSelectedMoodReasonOnceFactory : Function2<Scope, a_2, SetSelectedMoodReasonOnce> {
	override fun invoke(scope: Scope, parameters: a_2): SetSelectedMoodReasonOnce {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		// The repository is resolved last but passed first. Reordering these locals only changes
		// which missing definition makes the call throw first.
		val repository = scope.get<SelectedReasonRepository>(SelectedReasonRepository::class, null, null)
		 return SetSelectedMoodReasonOnce(repository, executor, thread) 
	}
}
