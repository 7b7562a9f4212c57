package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.GetMoodItemOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

internal object GetMoodItemOnceFactory : Function2<Scope, a_2, GetMoodItemOnce> {
	override fun invoke(scope: Scope, parameters: a_2): GetMoodItemOnce {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		// Koin's get throws when no unqualified ThreadExecutor is bound in this scope.
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		val repository = scope.get<MoodRepository>(MoodRepository::class, null, null)
		 // The repository goes first and the post-execution thread last, whatever order they are
		 // resolved in.
		 return GetMoodItemOnce(repository, executor, thread) 
	}
}
