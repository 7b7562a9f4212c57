package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.statistic.GetSavedSubstanceSelectionUsecase
import org.koin.core.scope.Scope

/**
 * Reads through UserPreferenceRepository. SetSavedSubstanceSelectionDefinition depends on the same
 * type.
 */
internal object GetSavedSubstanceSelectionDefinition : Function2<Scope, ParametersHolder, GetSavedSubstanceSelectionUsecase> {
    /**
     * Arguments follow the constructor's positional order: preference repository, executor,
     * post-execution thread.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetSavedSubstanceSelectionUsecase = GetSavedSubstanceSelectionUsecase(
            scope.c(UserPreferenceRepository::class, null, null) as UserPreferenceRepository,
            scope.c(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
