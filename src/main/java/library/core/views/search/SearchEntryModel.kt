/*
 * One search entry: its display name and whether the user entered it.
 */
package library.core.views.search

data class SearchEntryModel(
   val name: String,
   val userEntered: Boolean
)
