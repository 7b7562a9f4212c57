/*
 * Resolves a LocalizedString to text through a Context, turning resources and format arguments
 * into strings and joining compound parts.
 */
@file:JvmName("LocalizedStringKt")

package library.core.util

import android.content.Context

fun LocalizedString.get(context: Context): String = when (this) {
    LocalizedString.EmptyString -> ""
    is LocalizedString.RawString -> stringValue
    is LocalizedString.ResourceString -> context.getString(resourceId, *getArgValues(context, args))
    is LocalizedString.QuantityResourceString -> context.resources.getQuantityString(resourceId, quantity, *getArgValues(context, args))
    is LocalizedString.CompoundString -> parts.joinToString("") { it.get(context) }
}

/**
 * Arguments that are themselves LocalizedString are resolved first, recursively; other arguments
 * pass through unchanged for formatting.
 */
private fun getArgValues(context: Context, args: List<Any>): Array<Any> =
        args.map { it.let { if (it is LocalizedString) it.get(context) else it } }.toTypedArray()
