/*
 * Models the two shapes a search result can take; because the class is sealed, a when over it can
 * cover both cases exhaustively.
 */
package library.core.views.search

sealed class SearchResultModel {
    data class DefaultResultResultModel(
            val userEnteredSubstances: List<SearchEntryModel>,
            val lastEnteredSubstances: List<SearchEntryModel>,
            val defaultSubstances: List<SearchEntryModel>
    ) : SearchResultModel()

    /**
     * Holds one ungrouped list, unlike the three separate lists of the default case.
     */
    data class FilteredResultResultModel(
            val results: List<SearchEntryModel>
    ) : SearchResultModel()
}
