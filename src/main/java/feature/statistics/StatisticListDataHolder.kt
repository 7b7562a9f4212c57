/*
 * Bundles statistics items with a @StringRes resource id for their empty-state text.
 */
package feature.statistics

import androidx.annotation.StringRes

data class StatisticListDataHolder(
    val data: List<StatisticsItem>,
    @StringRes
    val emptyTextRes: Int
)
