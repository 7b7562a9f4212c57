/*
 * Names a unit; userEntered defaults to false when omitted.
 */
package library.data.entity.intake

data class SubstitutionUnitEntity(
        val name: String,
        val userEntered: Boolean = false
)
