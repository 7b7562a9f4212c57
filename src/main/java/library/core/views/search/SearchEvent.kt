/*
 * Search events: an entry selected, a search reset, or a new-entry request.
 */
package library.core.views.search

sealed class SearchEvent {
   data class EntrySelectedEvent(val entry: SearchEntryModel) : SearchEvent()
   object ResetSearchEvent: SearchEvent()
   object AddNewEntryEvent : SearchEvent()
}
