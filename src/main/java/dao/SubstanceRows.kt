package dao

import app.data.entity.SubstanceData

/**
 * A substance's name and whether it is shown, as written by ConsumptionDao2.deleteSubstance.
 */
data class SubstanceNameData(val name: String, val visible: Boolean)

/**
 * A substance with the number of consumptions that name it.
 */
data class SubstanceFrequencyData(val substance: SubstanceData, val frequency: Int)
