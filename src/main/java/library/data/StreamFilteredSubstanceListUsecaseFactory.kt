/*
 * Gives Koin a way to build a StreamFilteredSubstanceListUsecase: the scope supplies the
 * consumption repository, then the ThreadExecutor and PostExecutionThread, and the object keeps
 * nothing between calls.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.StreamFilteredSubstanceListUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Koin definition that builds a [StreamFilteredSubstanceListUsecase] from the scope's dependencies.
 */
internal object StreamFilteredSubstanceListUsecaseFactory : (Scope, DefinitionParameters) -> StreamFilteredSubstanceListUsecase {

	override fun invoke(scope: Scope, holder: DefinitionParameters): StreamFilteredSubstanceListUsecase {
        // Lookups use class keys alone, with null qualifier and parameters, so only unqualified
        // bindings are consulted.
        return StreamFilteredSubstanceListUsecase(
            scope.get(ConsumptionRepository::class, null, null),
            scope.get(ThreadExecutor::class, null, null),
            scope.get(PostExecutionThread::class, null, null)
        )
    }
}
