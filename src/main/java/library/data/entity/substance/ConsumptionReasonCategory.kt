/*
 * Groups consumption reason entries under a single category name.
 */
package library.data.entity.substance

data class ConsumptionReasonCategory(
    val name: String,
    val entries: List<ConsumptionReasonEntity>
)
