/*
 * Builds a SaveIntakeEventOnce use case, the one factory here that needs two repositories. It
 * takes an intake repository and a substitution repository, along with a thread executor and a
 * post-execution thread, all from the given Koin scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.SaveIntakeEventOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Factory to create [SaveIntakeEventOnce] object.
 *
 */
object SaveIntakeEventOnceFactory: (Scope, a_2) -> SaveIntakeEventOnce {

    override fun invoke(scope: Scope, parameters: a_2): SaveIntakeEventOnce {

        // The declared types on each val repeat the casts, so a mismatched value fails with
        // ClassCastException at its own lookup.
        val postExecutionThread: PostExecutionThread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
        val threadExecutor: ThreadExecutor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
        val intakeRepo: IntakeRepository = scope.c(IntakeRepository::class, null, null) as IntakeRepository
        val substitutionRepositoy: SubstitutionRepository = scope.c(SubstitutionRepository::class,
                null, null) as SubstitutionRepository

        // The order is position-sensitive: intake repository, then substitution repository, then
        // executor, then post-execution thread.
        return SaveIntakeEventOnce(intakeRepo, substitutionRepositoy, threadExecutor, postExecutionThread)
    }
}
