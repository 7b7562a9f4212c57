/*
 * A Koin definition that builds GetIntakeScheduleDataForIds from the substitution repository, the
 * thread executor and the post-execution thread, all looked up unqualified in the given scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.GetIntakeScheduleDataForIds
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetIntakeScheduleDataForIdsDefinition : (Scope, DefinitionParameters) -> GetIntakeScheduleDataForIds {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetIntakeScheduleDataForIds {
        // The arguments are resolved left to right in constructor order, so here lookup order and
        // parameter order are the same.
        return GetIntakeScheduleDataForIds(
            scope.get(SubstitutionRepository::class, null, null),
            scope.get(ThreadExecutor::class, null, null),
            scope.get(PostExecutionThread::class, null, null)
        )
    }
}
