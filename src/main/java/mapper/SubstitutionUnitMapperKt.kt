package mapper

import app.data.entity.SubstitutionUnitData
import library.data.entity.intake.SubstitutionUnitEntity

/**
 * Copies only name and userEntered, like the consumption unit mapping.
 */
fun SubstitutionUnitEntity.toData() = SubstitutionUnitData(
    name,
    userEntered
)

fun SubstitutionUnitData.toEntity() = SubstitutionUnitEntity(
    name,
    userEntered
)
