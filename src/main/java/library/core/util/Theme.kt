/*
 * Reads colours from the context's theme. Attribute references are followed, and the raw data of
 * the resolved value is returned; getThemeColor is an alias.
 */
package library.core.util

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
fun Context.getAttributeColor(@AttrRes attributeId: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attributeId, typedValue, true)
    return typedValue.data
}

@ColorInt
fun Context.getThemeColor(@AttrRes attributeId: Int): Int = getAttributeColor(attributeId)
