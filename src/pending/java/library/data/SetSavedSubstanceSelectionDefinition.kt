package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.statistic.SetSavedSubstanceSelectionUsecase
import org.koin.core.scope.Scope

internal object SetSavedSubstanceSelectionDefinition : Function2<Scope, ParametersHolder, SetSavedSubstanceSelectionUsecase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SetSavedSubstanceSelectionUsecase = SetSavedSubstanceSelectionUsecase(
            scope.c(UserPreferenceRepository::class, null, null) as UserPreferenceRepository,
            scope.c(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
