/*
 * Turns Annotation spans from styled string resources into real spans. A src annotation becomes an
 * image span for the named resource, and a foregroundColor annotation becomes a color span, each
 * covering exactly the annotated range. The builder is changed in place and returned so calls can
 * be chained.
 */
package library.core.extensions

import android.content.Context
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import library.core.util.ExtendedImageSpan

/**
 * Substitution of resources inside a string from annotation
 * <code>
 * <resources xmlns:tools="http://schemas.android.com/tools">
 *     <string name="str_sport"><annotation src="ic1">some</annotation> text <annotation foregroundColor="black">unknown</annotation></string>
 *     <drawable name="ic1">@drawable/ic_human</drawable>
 * </resources>
 * </code>
 *
 * If a <i>color</i> string was found then it will be used for coloring text from the annotation</code>
 */
fun SpannableStringBuilder.substituteAnnotations(
    context: Context,
    verticalAlignment: Int
): SpannableStringBuilder {
    // The annotations are collected once before any changes, so spans added inside the loop are
    // never revisited.
    val annotations = this.getSpans(0, length, Annotation::class.java)

    // An unknown key stops the loop with an exception, but spans already set for earlier
    // annotations stay on the builder.
    annotations.forEach { annotation ->
        when (annotation.key) {
            "src" -> resolveDrawable(this, context, annotation, verticalAlignment)
            "foregroundColor" -> resolveTextColor(context, annotation)
            else -> throw IllegalArgumentException("Unknown annotation [${annotation.key}] found in text")
        }
    }

    return this
}

fun SpannableStringBuilder.resolveTextColor(context: Context, annotation: Annotation) {
    val color = annotation.value
    // The value is looked up as a color resource name in the app package, so
    // foregroundColor="black" resolves to R.color.black; getIdentifier returns 0 when no such
    // color exists.
    val colorId = context.resources.getIdentifier(color, "color", context.packageName)

    // An unresolved color name is skipped without error, and the text keeps its default color.
    if (colorId != 0) {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
            getSpanStart(annotation),
            getSpanEnd(annotation),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

private fun resolveDrawable(
    builder: SpannableStringBuilder,
    context: Context,
    annotation: Annotation,
    verticalAlignment: Int
) {
    val resourceName = annotation.value
    // No type argument is passed, so the value must carry its own type prefix, such as
    // drawable/name, for the lookup to succeed.
    val resId = context.resources.getIdentifier(resourceName, null, context.packageName)

    // Zero means the resource was not found, and the annotated text is left without an image.
    if (resId != 0) {
        builder.setSpan(
            ExtendedImageSpan(context, resId, verticalAlignment),
            builder.getSpanStart(annotation),
            builder.getSpanEnd(annotation),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
