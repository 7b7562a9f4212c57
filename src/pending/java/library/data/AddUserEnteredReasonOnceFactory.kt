/*
 * Builds an AddUserEnteredReasonOnce for Koin from the post-execution thread, thread executor and
 * mood repository in the scope. Its second parameter type is a_2 rather than DefinitionParameters,
 * and that sets the Function2 signature the object implements.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.AddUserEnteredReasonOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

internal object AddUserEnteredReasonOnceFactory : Function2<Scope, a_2, AddUserEnteredReasonOnce> {
	override fun invoke(scope: Scope, parameters: a_2): AddUserEnteredReasonOnce {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		val repository = scope.get<MoodRepository>(MoodRepository::class, null, null)
		 // The constructor takes repository, executor and thread in that order.
		 return AddUserEnteredReasonOnce(repository, executor, thread) 
	}
}
