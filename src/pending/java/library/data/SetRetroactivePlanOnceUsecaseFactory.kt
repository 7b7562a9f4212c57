/*
 * Creates a SetRetroactivePlanOnceUsecase over Scope and a_2 from a substitution repository, a
 * thread executor and a post-execution thread, each resolved from the scope as a constructor
 * argument.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.SetRetroactivePlanOnceUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

internal object SetRetroactivePlanOnceUsecaseFactory : Function2<Scope, a_2, SetRetroactivePlanOnceUsecase> {
	override fun invoke(scope: Scope, parameters: a_2): SetRetroactivePlanOnceUsecase {
		 // Arguments are evaluated left to right, so the repository lookup runs first.
		 return SetRetroactivePlanOnceUsecase(scope.get<SubstitutionRepository>(SubstitutionRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)) 
	}
}
