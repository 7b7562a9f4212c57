package feature.tracking.selection

import androidx.appcompat.widget.SearchView

/**
 * Empties the search field without submitting, and takes the focus from it.
 */
fun SearchView.clearQuery() {
    setQuery("", false)
    clearFocus()
}
