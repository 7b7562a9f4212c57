/*
 * Turns trigger statistics into chart slices, one per statistic in the same order, labelled with
 * the trigger name and sized by its percentage.
 */
package feature.statistics.craving

import feature.statistics.ConsumptionChartData
import io.reactivex.functions.Function
import library.data.entity.statistic.CravingTriggerStatisticEntity

object TriggerDistributionMapper :
    Function<List<CravingTriggerStatisticEntity>, List<ConsumptionChartData.Slice>> {
    override fun apply(triggerStatistics: List<CravingTriggerStatisticEntity>): List<ConsumptionChartData.Slice> {
        // Empty input gives no slices.
        return triggerStatistics.map {
            ConsumptionChartData.Slice(
                it.triggerName,
                it.percentage
            )
        }
    }
}
