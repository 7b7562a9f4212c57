/*
 * Converts medication entities, singly or as a list in order, into search result entries.
 */
@file:JvmName("SubstitutionMedicationEntityKt")

package library.data.entity.intake

import library.data.dto.SearchResultEntryDto

fun List<SubstitutionMedicationEntity>.toSearchEntries(): List<SearchResultEntryDto> = map {
    it.toSearchEntry()
}

/**
 * Always passes false, ignoring userEntered.
 */
fun SubstitutionMedicationEntity.toSearchEntry(): SearchResultEntryDto =
        SearchResultEntryDto(
                agent,
                false
        )
