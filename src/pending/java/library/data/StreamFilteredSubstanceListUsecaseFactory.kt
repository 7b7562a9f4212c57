package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.StreamFilteredSubstanceListUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [StreamFilteredSubstanceListUsecase] from the scope's dependencies.
 */
internal object StreamFilteredSubstanceListUsecaseFactory : (Scope, a_2) -> StreamFilteredSubstanceListUsecase {

	/**
	 * The object keeps no state, so each call returns a new use case built from whatever the scope
	 * supplies at that moment.
	 */
	override fun invoke(scope: Scope, holder: a_2): StreamFilteredSubstanceListUsecase {
        return StreamFilteredSubstanceListUsecase(
            scope.c(ConsumptionRepository::class, null, null),
            scope.c(ThreadExecutor::class, null, null),
            scope.c(PostExecutionThread::class, null, null)
        )
    }
}
