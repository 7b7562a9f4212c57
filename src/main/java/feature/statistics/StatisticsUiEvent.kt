/*
 * Models the user actions on the statistics screen: choosing a diagram timeframe, applying a
 * consumption, craving or mood filter together with the current timeframe, and dismissing.
 */
package feature.statistics

import feature.statistics.substitution.DiagramTimeframe
import library.data.entity.craving.CravingIntensityScale
import library.data.entity.mood.MoodValueScale

sealed class StatisticsUiEvent {

    data class TimespanSelection(val currentSelection: DiagramTimeframe): StatisticsUiEvent()

    /**
     * Unset filters default to an empty consumption filter, UNDEFINED craving and NONEXISTENT
     * mood; only currentTimeframe must be given.
     */
    data class FilterSelection(
        val consumptionFilter: String = "",
        val cravingFilter: CravingIntensityScale = CravingIntensityScale.UNDEFINED,
        val moodFilter: MoodValueScale = MoodValueScale.NONEXISTENT,
        val currentTimeframe: DiagramTimeframe,
    ): StatisticsUiEvent()

    /**
     * A single object, since dismissing carries no data.
     */
    object DismissedState: StatisticsUiEvent()
}
