/*
 * Builds a GetSavedSubstanceSelectionUsecase for Koin, backed by the UserPreferenceRepository and
 * the two threading dependencies resolved from the scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.statistic.GetSavedSubstanceSelectionUsecase
import org.koin.core.scope.Scope

internal object GetSavedSubstanceSelectionDefinition : Function2<Scope, DefinitionParameters, GetSavedSubstanceSelectionUsecase> {
    /**
     * Uses the same UserPreferenceRepository lookup as SetSavedSubstanceSelectionDefinition, so
     * the getter and setter use cases both receive whatever instance the scope binds to that type.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetSavedSubstanceSelectionUsecase = GetSavedSubstanceSelectionUsecase(
            scope.get(UserPreferenceRepository::class, null, null) as UserPreferenceRepository,
            scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
