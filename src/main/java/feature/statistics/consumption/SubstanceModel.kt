package feature.statistics.consumption

/**
 * A substance the user has recorded, listed for choosing a slot.
 */
data class SubstanceModel(val name: String)
