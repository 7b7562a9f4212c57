package feature.consumption

import library.data.entity.substance.ConsumptionReasonEntity

data class ConsumptionInformation(
    val id: Long = 0,
    val selectedAmount: String = "",
    val selectedSubstanceName: String = "",
    val selectedUnit: String = "",
    val selectedDeliveryMethod: String = "",
    val selectedReason: List<ConsumptionReasonEntity> = emptyList(),
) {

    val deliveryMethod
        get() = selectedDeliveryMethod

    /**
     * Only an empty name counts as unset, and the default instance has none.
     */
    fun hasSubstanceName() = selectedSubstanceName.isNotEmpty()
}
