package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.StreamFilteredSubstitutionUnitsUsecase
import org.koin.core.scope.Scope

internal object StreamFilteredSubstitutionUnitsDefinition : Function2<Scope, ParametersHolder, StreamFilteredSubstitutionUnitsUsecase> {
	override fun invoke(scope: Scope, params: ParametersHolder): StreamFilteredSubstitutionUnitsUsecase {
		// Resolution runs executor first and repository last, but the repository is passed first.
		// The named locals keep that mismatch readable.
		val executor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
		val thread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
		val repository = scope.c(SubstitutionRepository::class, null, null) as SubstitutionRepository
		// This order must match the constructor, not the resolution order above.
		return StreamFilteredSubstitutionUnitsUsecase(repository, executor, thread)
	}
}
