package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MedicationRepository
import library.data.usecase.GetSubstitutionMedsOnceAndStream
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Factory for GetSubstitutionMedsOnceAndStream built from the scope; parameters is never read.
 */
internal object GetSubstitutionMedsOnceAndStreamDefinition : (Scope, a) -> GetSubstitutionMedsOnceAndStream {
    override fun invoke(scope: Scope, parameters: a): GetSubstitutionMedsOnceAndStream {
        // Argument order is MedicationRepository, ThreadExecutor, PostExecutionThread.
        return GetSubstitutionMedsOnceAndStream(
            scope.g(MedicationRepository::class, null, null),
            scope.g(ThreadExecutor::class, null, null),
            scope.g(PostExecutionThread::class, null, null)
        )
    }
}
