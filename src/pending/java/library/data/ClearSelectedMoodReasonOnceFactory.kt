/*
 * Supplies a ClearSelectedMoodReasonOnce through a Function2 over Scope and a_2. It resolves the
 * post-execution thread, thread executor and selected-reason repository from the scope, then
 * constructs the use case.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedReasonRepository
import library.data.usecase.ClearSelectedMoodReasonOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

internal object ClearSelectedMoodReasonOnceFactory : Function2<Scope, a_2, ClearSelectedMoodReasonOnce> {
	override fun invoke(scope: Scope, parameters: a_2): ClearSelectedMoodReasonOnce {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		val repository = scope.get<SelectedReasonRepository>(SelectedReasonRepository::class, null, null)
		 return ClearSelectedMoodReasonOnce(repository, executor, thread) 
	}
}
