/*
 * Holds one unit name of a substance and whether it is the primary unit.
 */
package library.data.entity.substance

class SubstanceUnitEntity(
    val name: String,
    val primary: Boolean
)
