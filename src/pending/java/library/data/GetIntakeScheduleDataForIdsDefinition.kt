package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.GetIntakeScheduleDataForIds
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Factory for GetIntakeScheduleDataForIds built from the scope; parameters is never read.
 */
internal object GetIntakeScheduleDataForIdsDefinition : (Scope, a) -> GetIntakeScheduleDataForIds {
    override operator fun invoke(scope: Scope, parameters: a): GetIntakeScheduleDataForIds {
        // Argument order is SubstitutionRepository, ThreadExecutor, PostExecutionThread.
        return GetIntakeScheduleDataForIds(
            scope.g(SubstitutionRepository::class, null, null),
            scope.g(ThreadExecutor::class, null, null),
            scope.g(PostExecutionThread::class, null, null)
        )
    }
}
