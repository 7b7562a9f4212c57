/*
 * Holds one search entry's label and whether the user entered it.
 */
package library.data.dto

data class SearchResultEntryDto(val label: String, val userEntered : Boolean)
