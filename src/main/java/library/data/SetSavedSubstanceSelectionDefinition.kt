/*
 * Builds a SetSavedSubstanceSelectionUsecase for Koin, backed by the UserPreferenceRepository and
 * the two threading dependencies from the scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.statistic.SetSavedSubstanceSelectionUsecase
import org.koin.core.scope.Scope

internal object SetSavedSubstanceSelectionDefinition : Function2<Scope, DefinitionParameters, SetSavedSubstanceSelectionUsecase> {
    /**
     * Mirrors GetSavedSubstanceSelectionDefinition, so the setter and getter use cases work
     * against the same repository type and receive whatever the scope binds to it.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SetSavedSubstanceSelectionUsecase = SetSavedSubstanceSelectionUsecase(
            scope.get(UserPreferenceRepository::class, null, null) as UserPreferenceRepository,
            scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
