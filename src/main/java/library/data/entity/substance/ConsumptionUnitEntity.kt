/*
 * Consumption unit name with a user-entered flag; extensions turn one unit or a list into search
 * result entries.
 */
package library.data.entity.substance

import library.data.dto.SearchResultEntryDto

/**
 * Leaving userEntered out makes it false.
 */
data class ConsumptionUnitEntity(val name: String, val userEntered: Boolean = false)

fun List<ConsumptionUnitEntity>.toSearchEntries(): List<SearchResultEntryDto> =
    map { it.toSearchEntry() }

fun ConsumptionUnitEntity.toSearchEntry() = SearchResultEntryDto(name, userEntered)
