package library.core.text

import android.content.Context
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import library.core.util.CenteredImageSpan

/**
 * Replaces an annotation with an image span
 */
private fun applyImageSpan(
        spannableBuilder: SpannableStringBuilder,
        context: Context,
        it: Annotation,
        size: Int) {
    val resourceName = it.value
    // With a null type the annotation value must carry the type itself, e.g. "drawable/ic_help";
    // getIdentifier returns 0 when nothing matches.
    val tempImageResource = context.resources.getIdentifier(
            resourceName,
            null,
            context.packageName
    )
    // An unknown resource is skipped without error, leaving the annotated text without an image.
    if (tempImageResource != 0) {
        val centeredImageSpan = CenteredImageSpan(context, tempImageResource, size)
        spannableBuilder.setSpan(
                centeredImageSpan,
                spannableBuilder.getSpanStart(it),
                spannableBuilder.getSpanEnd(it),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Replaces a color annotation with a color span
 */
fun SpannableStringBuilder.resolveTextColor(context: Context, annotation: Annotation) {
    // if the Annotation is a foreground color
    // and it holds a valid color resource
    // update the color
    val annotationValue = annotation.value
    // The type is fixed to "color" here, so the annotation value is just the color name.
    val resourceID = context.resources.getIdentifier(
            annotationValue,
            "color",
            context.packageName
    )
    // A missing color leaves the annotated range in its existing color.
    if (resourceID != 0) {
        val color = ContextCompat.getColor(context, resourceID)
        this.setSpan(
                ForegroundColorSpan(color),
                this.getSpanStart(annotation),
                this.getSpanEnd(annotation),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Parses entire spans for annotations and inserts these annotations as spans, including resource checks
 */
fun SpannableStringBuilder.substituteAnnotations(context: Context, size: Int): SpannableStringBuilder {
    this.getSpans(0, this.length, Annotation::class.java)
            .forEach {
                // Any key other than src or foregroundColor throws; spans set for earlier
                // annotations stay on the builder.
                when (it.key) {
                    "src" -> applyImageSpan(this, context, it, size)
                    "foregroundColor" -> resolveTextColor(context, it)
                    else -> throw IllegalArgumentException("Unknown annotation [${it.key}] found in text")
                }
            }
    // The same builder is returned after in-place changes, allowing call chaining.
    return this
}
