/*
 * Lets a TextView hold one watcher set through these helpers, tracked in a view tag.
 */
package library.core.util

import android.text.TextWatcher
import android.widget.TextView
import library.core.R

fun TextView.clearWatchers() {
    for (watcher in watchers) {
        removeTextChangedListener(watcher)
    }
    watchers.clear()
}

/**
 * Created and stored in the tag on first access.
 */
private val TextView.watchers: MutableList<TextWatcher> get() = (getTag(R.id.text_watchers) as? MutableList<TextWatcher>)
        ?: mutableListOf<TextWatcher>().also { setTag(R.id.text_watchers, it) }

fun TextView.setTextChangedListener(newWatcher: TextWatcher?) {
    // Removing earlier watchers stops rebinding from stacking them. Null only clears.
    clearWatchers()
    if (newWatcher != null) {
        addTextChangedListener(newWatcher)
        watchers.add(newWatcher)
    }
}
