/*
 * Builds a StreamFilteredSubstitutionListUsecase from four Koin-scope dependencies: a
 * SubstitutionRepository, a MedicationRepository, a ThreadExecutor and a PostExecutionThread.
 * Storing each lookup in a local first means the order in which Koin resolves them does not have
 * to follow the constructor's parameter order.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MedicationRepository
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.StreamFilteredSubstitutionListUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Koin definition that builds a [StreamFilteredSubstitutionListUsecase] from the scope's dependencies.
 */
internal object StreamFilteredSubstitutionListUsecaseFactory : (Scope, DefinitionParameters) -> StreamFilteredSubstitutionListUsecase {

	override fun invoke(scope: Scope, holder: DefinitionParameters): StreamFilteredSubstitutionListUsecase {
		// dependencies are resolved in this order before the constructor call
		val executor: ThreadExecutor = scope.get(ThreadExecutor::class, null, null)
		val thread: PostExecutionThread = scope.get(PostExecutionThread::class, null, null)
		val substitutionRepository: SubstitutionRepository = scope.get(SubstitutionRepository::class, null, null)
		val medicationRepository: MedicationRepository = scope.get(MedicationRepository::class, null, null)
		// The locals go in with the repositories first and then the executor and thread, which
		// matches the constructor even though the executor and thread were resolved earlier.
		return StreamFilteredSubstitutionListUsecase(
			substitutionRepository,
			medicationRepository,
			executor,
			thread
		)
	}
}
