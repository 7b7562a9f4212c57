/*
 * Turns the preference repository's stream of saved statistic substance names into a stream of
 * SavedSubstanceResult6 values, needing no parameters. The wrapper adds isAllEmpty, which is true
 * when every saved name is blank, and also for an empty list.
 */
package library.data.usecase.statistic

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.base.FlowableUseCase

/**
 * Emits every change in the preferences for selected substances of the quantity statistic.
 */
class GetSavedSubstanceSelectionUsecase(
    private val preferenceRepository: UserPreferenceRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<GetSavedSubstanceSelectionUsecase.SavedSubstanceResult6, Unit>(
    threadExecutor, postExecutionThread
) {

    /* Helper data classes */
    data class SavedSubstanceResult6(val substances: List<String> = emptyList()) {
        /**
         * Computed on first read and then cached for this instance.
         */
        val isAllEmpty by lazy {
            substances.all { it.isBlank() }
        }
    }

    /**
     * Each list the repository emits is wrapped through the constructor reference, so this stream
     * emits exactly as often as the preference stream.
     */
    override fun buildUseCaseObservable(params: Unit) =
        preferenceRepository
            .streamSavedConsumptionStatisticSubstances()
            .map(::SavedSubstanceResult6)
}
