/*
 * Builds a StreamFilteredSubstitutionUnitsUsecase for Koin on top of the SubstitutionRepository
 * and the thread executor and post-execution thread resolved from the scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.StreamFilteredSubstitutionUnitsUsecase
import org.koin.core.scope.Scope

internal object StreamFilteredSubstitutionUnitsDefinition : Function2<Scope, DefinitionParameters, StreamFilteredSubstitutionUnitsUsecase> {
	override fun invoke(scope: Scope, params: DefinitionParameters): StreamFilteredSubstitutionUnitsUsecase {
		val executor = scope.get(ThreadExecutor::class, null, null) as ThreadExecutor
		val thread = scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
		val repository = scope.get(SubstitutionRepository::class, null, null) as SubstitutionRepository
		// The repository is resolved last yet passed first, matching the constructor's order of
		// repository, executor, then post-execution thread.
		return StreamFilteredSubstitutionUnitsUsecase(repository, executor, thread)
	}
}
