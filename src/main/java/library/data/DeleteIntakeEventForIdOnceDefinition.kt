/*
 * A Koin factory function that assembles a DeleteIntakeEventForIdOnce from three scope lookups:
 * the post-execution thread, the thread executor and the intake repository.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.DeleteIntakeEventForIdOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteIntakeEventForIdOnceDefinition : (Scope, DefinitionParameters) -> DeleteIntakeEventForIdOnce {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteIntakeEventForIdOnce {
        // Each get passes a null qualifier and null parameters, so only the unnamed binding of
        // each type is used, and a missing binding stops resolution before anything is built.
        val thread: PostExecutionThread = scope.get(PostExecutionThread::class, null, null)
        val executor: ThreadExecutor = scope.get(ThreadExecutor::class, null, null)
        val repository: IntakeRepository = scope.get(IntakeRepository::class, null, null)
        return DeleteIntakeEventForIdOnce(
            repository,
            executor,
            thread
        )
    }
}
