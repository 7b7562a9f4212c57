/*
 * Supplies Koin with a SaveScheduleListOnce built on the SubstitutionRepository and the thread
 * executor and post-execution thread from the scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.SaveScheduleListOnce
import org.koin.core.scope.Scope

internal object SaveScheduleListOnceDefinition : Function2<Scope, DefinitionParameters, SaveScheduleListOnce> {
	/**
	 * A new instance is created on every call; whether it is reused depends on how this definition
	 * is registered.
	 */
	override fun invoke(scope: Scope, params: DefinitionParameters): SaveScheduleListOnce = SaveScheduleListOnce(
			scope.get(SubstitutionRepository::class, null, null) as SubstitutionRepository,
			scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
			scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
	)
}
