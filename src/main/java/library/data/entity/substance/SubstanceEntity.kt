/*
 * Substance name with a user-entered flag, convertible singly or as a list into search result
 * entries.
 */
package library.data.entity.substance

import library.data.dto.SearchResultEntryDto

data class SubstanceEntity(val name: String, val userEntered: Boolean = false)

fun List<SubstanceEntity>.toSearchEntries(): List<SearchResultEntryDto> =
    map { it.toSearchEntry() }

/**
 * Copies name and userEntered straight across; the list version applies this to each element.
 */
fun SubstanceEntity.toSearchEntry(): SearchResultEntryDto =
    SearchResultEntryDto(name, userEntered)
