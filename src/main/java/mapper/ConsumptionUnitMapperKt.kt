/*
 * Converts consumption units both ways between the library's ConsumptionUnitEntity and the app's
 * ConsumptionUnitEntity2.
 */
package mapper

import app.data.entity.ConsumptionUnitEntity2
import library.data.entity.substance.ConsumptionUnitEntity

/**
 * Copies only name and userEntered.
 */
fun ConsumptionUnitEntity.toUnitData() = ConsumptionUnitEntity2(
    name,
    userEntered
)

/**
 * Reverse of toUnitData. The arguments are positional, so the constructor must keep name before
 * userEntered.
 */
fun ConsumptionUnitEntity2.toEntity() = ConsumptionUnitEntity(
    name,
    userEntered
)
