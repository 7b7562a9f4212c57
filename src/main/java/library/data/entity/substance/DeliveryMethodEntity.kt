/*
 * Delivery method name with a user-entered flag; extensions map one method or a list to search
 * entries.
 */
package library.data.entity.substance

import library.data.dto.SearchResultEntryDto

data class DeliveryMethodEntity(val name: String, val userEntered: Boolean = false)

/**
 * Output keeps input order, since map converts each element in turn.
 */
fun List<DeliveryMethodEntity>.toSearchEntries(): List<SearchResultEntryDto> =
    map { it.toSearchEntry() }

fun DeliveryMethodEntity.toSearchEntry() = SearchResultEntryDto(name, userEntered)
