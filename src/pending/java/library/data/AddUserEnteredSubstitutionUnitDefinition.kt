package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.AddUserEnteredSubstitutionUnitUsecase
import org.koin.core.scope.Scope

/**
 * Pairs with RemoveUserEnteredSubstitutionUnitDefinition. Both take SubstitutionRepository as the
 * first constructor argument.
 */
internal object AddUserEnteredSubstitutionUnitDefinition : Function2<Scope, ParametersHolder, AddUserEnteredSubstitutionUnitUsecase> {
	override fun invoke(scope: Scope, params: ParametersHolder): AddUserEnteredSubstitutionUnitUsecase {
		// Each lookup is cast immediately, so a wrong-typed or null result throws here rather than
		// inside the use case.
		val executor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
		val thread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
		val repository = scope.c(SubstitutionRepository::class, null, null) as SubstitutionRepository
		return AddUserEnteredSubstitutionUnitUsecase(repository, executor, thread)
	}
}
