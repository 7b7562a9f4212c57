/*
 * Builds a SetUserReasonInvisible over Scope and a_2 from the post-execution thread, thread
 * executor and mood repository in the scope, and constructs a new use case on each call.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.SetUserReasonInvisible
import org.koin.core.scope.Scope
import app.factory2.a_2

internal object SetUserReasonInvisibleFactory : Function2<Scope, a_2, SetUserReasonInvisible> {
	override fun invoke(scope: Scope, parameters: a_2): SetUserReasonInvisible {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		val repository = scope.get<MoodRepository>(MoodRepository::class, null, null)
		 // The constructor order is repository, executor, thread, the same as every other use case
		 // built here.
		 return SetUserReasonInvisible(repository, executor, thread) 
	}
}
