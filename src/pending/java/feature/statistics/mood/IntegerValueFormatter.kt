/*
 * Formats pie chart entry values as whole-number text with no decimal places.
 */
package feature.statistics.mood

import com.github.mikephil.charting.data.PieEntry

import e.b.b.a.c.g_2

import java.text.DecimalFormat

class IntegerValueFormatter : g_2() {
    /**
     * The "#" pattern keeps no fraction digits and rounds half-even, so 2.5 gives "2" and 3.7
     * gives "4".
     */
    private val formatter = DecimalFormat("#")

    override fun e(value: Float, entry: PieEntry?): String {
        return formatter.format(value)
    }
}
