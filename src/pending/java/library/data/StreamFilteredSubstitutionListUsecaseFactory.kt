package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MedicationRepository
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.StreamFilteredSubstitutionListUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [StreamFilteredSubstitutionListUsecase] from the scope's dependencies.
 */
internal object StreamFilteredSubstitutionListUsecaseFactory : (Scope, a_2) -> StreamFilteredSubstitutionListUsecase {

	override fun invoke(scope: Scope, holder: a_2): StreamFilteredSubstitutionListUsecase {
		// dependencies are resolved in this order before the constructor call
		val executor: ThreadExecutor = scope.c(ThreadExecutor::class, null, null)
		val thread: PostExecutionThread = scope.c(PostExecutionThread::class, null, null)
		val substitutionRepository: SubstitutionRepository = scope.c(SubstitutionRepository::class, null, null)
		val medicationRepository: MedicationRepository = scope.c(MedicationRepository::class, null, null)
		// Both repositories go before the executor and thread, substitution before medication.
		// They are fetched after the executor and thread, so a failed repository lookup comes only
		// after those two succeeded.
		return StreamFilteredSubstitutionListUsecase(
			substitutionRepository,
			medicationRepository,
			executor,
			thread
		)
	}
}
