package library.core.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

@Suppress("EqualsOrHashCode")
open class ExtendedImageSpan(context: Context, @DrawableRes resourceId: Int, verticalAlignment: Int) : ImageSpan(context, resourceId, verticalAlignment) {

    /**
     * ALIGN_TOP is private, so callers pass 2 as verticalAlignment to get top alignment.
     */
    companion object {
        /**
         * A constant indicating that the bottom of this span should be aligned
         * with the top of the of the surrounding text, i.e., at the same level
         * as the tallest single-covering ascender in the text.
         */
        private const val ALIGN_TOP = 2
    }

    /**
     * draw should just draw the image, not invoke the logic in the head's implementation.
     */
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Baseline and bottom use the platform drawing. Every other alignment draws from the top
        // of the line.
        if (mVerticalAlignment == ALIGN_BASELINE || mVerticalAlignment == ALIGN_BOTTOM) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        } else {
            // save and restore stop the translation from shifting the text drawn after the span.
            canvas.save()

            val transY = top

            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val size: Int
        // Only ALIGN_TOP changes the line metrics.
        if (mVerticalAlignment == ALIGN_TOP) {
            size = calculateTopAlignment(fontMetricsInt, paint)
        } else {
            size = super.getSize(paint, text, start, end, fontMetricsInt)
        }

        return size
    }

    private fun calculateTopAlignment(fm: Paint.FontMetricsInt?, paint: Paint): Int {
        val d = drawable
        val rect = d.bounds

        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val drHeight = rect.bottom - rect.top

            val quarterFontHeight = fontHeight / 4

            // Example: drawable 40 high and font height 20 give a quarter of 5, so ascent is -25
            // and bottom is 15. That is 40 in total, raised by the quarter.
            fm.ascent = -drHeight / 2 - quarterFontHeight
            fm.top = fm.ascent
            fm.bottom = drHeight / 2 - quarterFontHeight
            fm.descent = fm.bottom
        }

        // The width is the drawable's right bound.
        return rect.right
    }
}
