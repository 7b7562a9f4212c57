/*
 * Builds a GetUserEnteredReasonOnceAndStream as a Function2 over Scope and a_2. It resolves the
 * post-execution thread, thread executor and mood repository from the scope before calling the
 * constructor.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.GetUserEnteredReasonOnceAndStream
import org.koin.core.scope.Scope
import app.factory2.a_2

internal object GetUserEnteredReasonOnceAndStreamFactory : Function2<Scope, a_2, GetUserEnteredReasonOnceAndStream> {
	override fun invoke(scope: Scope, parameters: a_2): GetUserEnteredReasonOnceAndStream {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		val repository = scope.get<MoodRepository>(MoodRepository::class, null, null)
		 // Every invocation returns a new instance, and the object itself has no fields.
		 return GetUserEnteredReasonOnceAndStream(repository, executor, thread) 
	}
}
