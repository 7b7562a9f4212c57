package feature.statistics.consumption

import androidx.annotation.ColorRes
import feature.statistics.StatisticsColors

/**
 * The ordinal is the saved slot index and the bar-stack colour order.
 */
enum class SubstancePosition(@ColorRes val colorRes: Int) {
    PRIMARY(StatisticsColors.primary),
    SECONDARY(StatisticsColors.secondary),
    TERTIARY(StatisticsColors.tertiary),
    QUATERNARY(StatisticsColors.quaternary),
    QUINARY(StatisticsColors.quinary)
}
