/*
 * Creates a GetSubstitutionMedsOnceAndStream for Koin, resolving the medication repository, thread
 * executor and post-execution thread inline from the scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MedicationRepository
import library.data.usecase.GetSubstitutionMedsOnceAndStream
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSubstitutionMedsOnceAndStreamDefinition : (Scope, DefinitionParameters) -> GetSubstitutionMedsOnceAndStream {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSubstitutionMedsOnceAndStream {
        // The arguments are evaluated left to right, so the lookups happen in the same order as
        // the constructor parameters.
        return GetSubstitutionMedsOnceAndStream(
            scope.get(MedicationRepository::class, null, null),
            scope.get(ThreadExecutor::class, null, null),
            scope.get(PostExecutionThread::class, null, null)
        )
    }
}
