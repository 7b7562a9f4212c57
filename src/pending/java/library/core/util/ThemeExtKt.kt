package library.core.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Helper function to return the ?attr
 *
 * @param attr attribute id
 * @return resolved attribute color
 */
@ColorInt
fun Context.getAttributeColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    // resolveRefs true follows references, so data holds the final resolved value.
    return typedValue.data
}
