/*
 * Converts unit entities, singly or as a list in order, into search result entries.
 */
@file:JvmName("SubstitutionUnitEntityKt")

package library.data.entity.intake

import library.data.dto.SearchResultEntryDto

fun List<SubstitutionUnitEntity>.toSearchEntries(): List<SearchResultEntryDto> = map {
    it.toSearchEntry()
}

/**
 * Carries both name and userEntered across.
 */
fun SubstitutionUnitEntity.toSearchEntry(): SearchResultEntryDto =
        SearchResultEntryDto(
                name,
                userEntered
        )
