/*
 * Builds a SaveIntakeEventOnce for Koin. Unlike the other definitions, it needs two repositories,
 * intake and substitution, along with the thread executor and post-execution thread, all resolved
 * from the scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.SaveIntakeEventOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveIntakeEventOnceDefinition : (Scope, DefinitionParameters) -> SaveIntakeEventOnce {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveIntakeEventOnce {
        val thread: PostExecutionThread = scope.get(PostExecutionThread::class, null, null)
        val executor: ThreadExecutor = scope.get(ThreadExecutor::class, null, null)
        val intakeRepository: IntakeRepository = scope.get(IntakeRepository::class, null, null)
        val substitutionRepository: SubstitutionRepository = scope.get(SubstitutionRepository::class, null, null)
        // The argument order is intake repository, substitution repository, executor, thread. Both
        // repositories are looked up by type without a qualifier, so each must have a single
        // unnamed binding in scope.
        return SaveIntakeEventOnce(
            intakeRepository,
            substitutionRepository,
            executor,
            thread
        )
    }
}
