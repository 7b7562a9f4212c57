/*
 * A consumption reason with its category name and whether the user entered it.
 */
package library.data.entity.substance

data class ConsumptionReasonEntity(
    val name: String,
    val category: String,
    val userEntered: Boolean
)
