/*
 * Gives the statistics diagrams a shared six-colour palette and a font, both read from app
 * resources through the supplied Context on every call.
 */
package feature.statistics.util

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import feature.statistics.R

/**
 * Six colours in a fixed order, one per slice or bar stack.
 */
fun getDiagramColors(ctx: Context): List<Int> = listOf(
    ContextCompat.getColor(ctx, R.color.diagram_color_a),
    ContextCompat.getColor(ctx, R.color.diagram_color_b),
    ContextCompat.getColor(ctx, R.color.diagram_color_c),
    ContextCompat.getColor(ctx, R.color.diagram_color_d),
    ContextCompat.getColor(ctx, R.color.diagram_color_e),
    ContextCompat.getColor(ctx, R.color.diagram_color_f)
)

/**
 * The result is the nullable Typeface that ResourcesCompat.getFont returns, so callers have to
 * handle null.
 */
fun getDiagramFont(ctx: Context) =
    ResourcesCompat.getFont(ctx, R.font.diagram_font)
