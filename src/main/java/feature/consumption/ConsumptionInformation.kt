/*
 * Holds one consumption record whose text fields default to empty and whose id defaults to 0.
 * hasSubstanceName is true for any non-empty name.
 */
package feature.consumption

import library.data.entity.substance.ConsumptionReasonEntity

data class ConsumptionInformation(
    val id: Long = 0,
    val amount: String = "",
    val substanceName: String = "",
    val unit: String = "",
    val deliveryMethod: String = "",
    val reason: List<ConsumptionReasonEntity> = emptyList(),
) {

    fun hasSubstanceName() = substanceName.isNotEmpty()
}
