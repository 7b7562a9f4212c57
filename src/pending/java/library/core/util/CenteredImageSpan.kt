/*
 * An ImageSpan that, for centre alignment, rewrites the line's font metrics around the drawable's
 * height and draws the drawable from the line's top. Baseline and bottom alignment fall back to
 * ImageSpan's own sizing and drawing.
 */
package library.core.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

open class CenteredImageSpan(
    context: Context,
    @DrawableRes resourceId: Int,
    verticalAlignment: Int
) : ImageSpan(context, resourceId, verticalAlignment) {

    /**
     * ImageSpan.getSize(); is calling from TextView
     * resize must refact when ImageSpan use in TextView
     * modify FontMetricsInt in TextView
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return when (mVerticalAlignment) {
            DynamicDrawableSpan.ALIGN_BASELINE -> super.getSize(paint, text, start, end, fm)
            // Only ALIGN_CENTER reaches the custom measurement; every other mode keeps the
            // inherited size.
            DynamicDrawableSpan.ALIGN_CENTER -> measureWidth(fm, paint)
            else -> super.getSize(paint, text, start, end, fm)
        }
    }

    /**
     * resize ImageSpan
     */
    private fun measureWidth(fm: Paint.FontMetricsInt?, paint: Paint): Int {
        val drawable = drawable
        val rect = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val drHeight = rect.bottom - rect.top

            // Example: a drawable 40 px high and a font 20 px high give ascent -25 and descent 15.
            // The line then spans exactly the drawable's height, shifted up by a quarter of the
            // font height.
            fm.ascent = -(drHeight / 2 + fontHeight / 4)
            fm.descent = drHeight / 2 - fontHeight / 4

            fm.top = -(drHeight / 2 + fontHeight / 4)
            fm.bottom = drHeight / 2 - fontHeight / 4
        }
        // The span's width is the drawable's right bound, which equals its width only when the
        // bounds start at 0.
        return rect.right
    }

    /**
     * draw ImageSpan
     * other alignments than baseline and bottom draw the drawable from the top of the line
     */
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int,
        y: Int, bottom: Int, paint: Paint
    ) {
        if (mVerticalAlignment == DynamicDrawableSpan.ALIGN_BASELINE ||
            mVerticalAlignment == DynamicDrawableSpan.ALIGN_BOTTOM) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        } else {
            val drawable = drawable
            // save/restore keeps the translation from affecting text drawn after the span.
            canvas.save()
            canvas.translate(x, top.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
