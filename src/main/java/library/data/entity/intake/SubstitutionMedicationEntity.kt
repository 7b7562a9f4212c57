/*
 * Pairs an agent name with a flag saying whether the user entered it.
 */
package library.data.entity.intake

data class SubstitutionMedicationEntity (
        val agent: String,
        val userEntered: Boolean
)
