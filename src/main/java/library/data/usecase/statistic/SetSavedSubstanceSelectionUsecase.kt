/*
 * Writes one substance name into a numbered slot of the saved statistic selection and returns the
 * repository's result for the caller to subscribe to. The position and name arrive together in
 * SaveSubstanceParams and are passed on unchanged.
 */
package library.data.usecase.statistic

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.base.CompletableUseCase

/**
 * Saves the selected substance of the quantity statistic at the given position.
 */
class SetSavedSubstanceSelectionUsecase(
    private val preferenceRepository: UserPreferenceRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<SetSavedSubstanceSelectionUsecase.SaveSubstanceParams>(
    threadExecutor, postExecutionThread
) {

    /* Helper data classes */
    data class SaveSubstanceParams(val position: Int, val selectedSubstance: String)

    /**
     * Position is forwarded without any check here, so its valid range is set by the repository.
     */
    override fun buildUseCaseObservable(params: SaveSubstanceParams) =
        preferenceRepository.setSavedSubstanceConsumptionStatisticsSubstance(
            params.position,
            params.selectedSubstance
        )
}
