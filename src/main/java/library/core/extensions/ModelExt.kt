/*
 * Turns search data objects into view models. Each entry becomes a SearchEntryModel that keeps its
 * label as name and its userEntered flag. mapToViewModel picks the result model from the result's
 * subtype and runs every entry list through the same per-entry conversion.
 */
package library.core.extensions

import library.core.views.search.SearchEntryModel
import library.core.views.search.SearchResultModel
import library.data.dto.SearchResultDto
import library.data.dto.SearchResultEntryDto

fun SearchResultEntryDto.toSearchEntryModel(): SearchEntryModel = SearchEntryModel(name = label, userEntered = userEntered)

fun List<SearchResultEntryDto>.fromDtoToSearchEntry(): List<SearchEntryModel> = map { entry ->
    entry.toSearchEntryModel()
}

/**
 * The when has no else branch, so it must cover every subtype of SearchResultDto, and its type is
 * inferred as the common supertype of both result models.
 */
fun SearchResultDto.mapToViewModel() = when (this) {
    is SearchResultDto.FilteredSearchResultDto ->
        SearchResultModel.FilteredResultResultModel(
            results = this.entries.fromDtoToSearchEntry()
        )
    is SearchResultDto.DefaultSearchResultDto ->
        SearchResultModel.DefaultResultResultModel(
            userEnteredSubstances = this.userEnteredEntries.fromDtoToSearchEntry(),
            lastEnteredSubstances = this.lastUsedEntries.fromDtoToSearchEntry(),
            defaultSubstances = this.defaultEntries.fromDtoToSearchEntry()
        )
}
