/*
 * Carries search results either as an unfiltered view split into three entry lists or as one
 * filtered list.
 */
package library.data.dto

/**
 * Sealed, so a when over both subclasses is exhaustive.
 */
sealed class SearchResultDto {
    data class DefaultSearchResultDto(
        val lastUsedEntries: List<SearchResultEntryDto>,
        val userEnteredEntries: List<SearchResultEntryDto>,
        val defaultEntries : List<SearchResultEntryDto>
    ): SearchResultDto()

    data class FilteredSearchResultDto(val entries : List<SearchResultEntryDto>): SearchResultDto()
}
