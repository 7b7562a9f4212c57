/*
 * Writes text into a TextView only when the new content differs from the current content, and
 * reports whether a write happened.
 */
package feature.tracking.util.view

import android.text.Spanned
import android.widget.TextView

private fun isTextDifferent(a: CharSequence?, b: CharSequence?): Boolean {
    if (a === b) return false
    if (a == null || b == null) {
        return true
    }
    val length = a.length
    if (length != b.length) {
        return true
    }
    // Spanned input is compared with equals instead of char by char, so the outcome follows that
    // type's equality.
    if (a is Spanned) {
        return a != b
    }
    for (i in 0 until length) {
        if (a[i] != b[i]) {
            return true
        }
    }
    return false
}

/**
 * Example: newText "10" against current "10" returns false and leaves the text untouched.
 */
fun TextView.setTextIfChanged(newText: CharSequence?): Boolean {
    val changed = isTextDifferent(newText, text)
    if (changed) {
        text = newText
    }
    return changed
}
