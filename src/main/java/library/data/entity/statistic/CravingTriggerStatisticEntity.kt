/*
 * Pairs a craving trigger name with its percentage, stored as a Float.
 */
package library.data.entity.statistic

data class CravingTriggerStatisticEntity(
    val triggerName: String,
    val percentage: Float
)
