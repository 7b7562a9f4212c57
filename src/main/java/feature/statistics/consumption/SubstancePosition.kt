/*
 * Lists the five chart slots, each with its own color. The ordinal serves as both the saved slot
 * index and the chart color order.
 */
package feature.statistics.consumption

import androidx.annotation.ColorRes
import feature.statistics.R

enum class SubstancePosition(@ColorRes val colorRes: Int) {
    PRIMARY(R.color.substance_primary),
    SECONDARY(R.color.substance_secondary),
    TERTIARY(R.color.substance_tertiary),
    QUATERNARY(R.color.substance_quaternary),
    QUINARY(R.color.substance_quinary)
}
