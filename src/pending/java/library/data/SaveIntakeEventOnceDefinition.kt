package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.SaveIntakeEventOnce
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Factory for SaveIntakeEventOnce, the only one here needing two repositories; parameters is never
 * read.
 */
internal object SaveIntakeEventOnceDefinition : (Scope, a) -> SaveIntakeEventOnce {
    override fun invoke(scope: Scope, parameters: a): SaveIntakeEventOnce {
        val thread: PostExecutionThread = scope.g(PostExecutionThread::class, null, null)
        val executor: ThreadExecutor = scope.g(ThreadExecutor::class, null, null)
        val intakeRepository: IntakeRepository = scope.g(IntakeRepository::class, null, null)
        val substitutionRepository: SubstitutionRepository = scope.g(SubstitutionRepository::class, null, null)
        // Both repositories come before the executor and thread, with the intake repository first
        // and the substitution repository second.
        return SaveIntakeEventOnce(
            intakeRepository,
            substitutionRepository,
            executor,
            thread
        )
    }
}
