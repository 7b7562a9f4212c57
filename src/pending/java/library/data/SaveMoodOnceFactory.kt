package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.SaveMoodOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Resolves three unqualified bindings from the scope and builds a SaveMoodOnce from them.
 */
internal object SaveMoodOnceFactory : Function2<Scope, a_2, SaveMoodOnce> {
	override fun invoke(scope: Scope, parameters: a_2): SaveMoodOnce {
		// Dependencies are resolved in this order before construction
		val thread = scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)
		val executor = scope.get<ThreadExecutor>(ThreadExecutor::class, null, null)
		val repository = scope.get<MoodRepository>(MoodRepository::class, null, null)
		 // The constructor order is repository, executor, thread, unlike the resolution order.
		 return SaveMoodOnce(repository, executor, thread) 
	}
}
