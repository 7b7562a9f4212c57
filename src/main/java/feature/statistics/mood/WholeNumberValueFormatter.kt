/*
 * Chart value formatter that prints pie slice values as whole numbers through the DecimalFormat
 * pattern "#".
 */
package feature.statistics.mood

import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

class WholeNumberValueFormatter : ValueFormatter() {

    private val formatter = DecimalFormat("#")

    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String = formatter.format(value)
}
