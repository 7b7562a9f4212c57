/*
 * Builds a GetIntakeScheduleDataForIds use case from a substitution repository, not an intake
 * repository, plus a thread executor and a post-execution thread. All three are taken from the
 * given Koin scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.GetIntakeScheduleDataForIds
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Factory for creating [GetIntakeScheduleDataForIds]
 *
 */
object GetIntakeScheduleDataForIdsFactory : (Scope, a_2) -> GetIntakeScheduleDataForIds {

    override fun invoke(scope: Scope, parameters: a_2): GetIntakeScheduleDataForIds {
        // Each lookup passes two nulls and casts the result, which throws ClassCastException if
        // the scope supplies another type.
        val substRepo = scope.c(SubstitutionRepository::class, null, null) as SubstitutionRepository
        val threadExecutor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
        val postExecutionThread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread

        // The arguments are passed positionally as repository, executor, then post-execution
        // thread.
        return GetIntakeScheduleDataForIds(substRepo, threadExecutor, postExecutionThread)
    }
}
