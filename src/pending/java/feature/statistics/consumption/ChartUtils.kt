/*
 * Configures and fills an MPAndroidChart bar chart of substance consumption, one bar per diagram
 * entry. setupChart applies one-time styling: hidden legend and right axis, bottom x axis in a
 * resource font, and no tap highlighting or zoom. setChartSubstanceData then turns each entry into
 * a stacked bar at x equal to its list index, colours the segments from the consumption palette
 * and labels each index with a numeric date. Bars and labels both come from the same list order,
 * so their positions always match.
 */
package feature.statistics.consumption

import android.content.Context
import android.text.format.DateUtils
import androidx.core.content.res.ResourcesCompat
import app.logging.Logger
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import feature.statistics.ColorPalette
import feature.statistics.DiagramEntry
import feature.statistics.StatisticsIdResources

private fun buildDateLabels(
    list: List<DiagramEntry.SubstanceConsumptionDiagramEntry>,
    context: Context
): IndexAxisValueFormatter {
    // IndexAxisValueFormatter shows label i at x value i, so entry 0's timestamp labels the bar at
    // x = 0.
    val dateLabels = list.map {
        val date = it.timestamp
        DateUtils.formatDateTime(context, date, DateUtils.FORMAT_NUMERIC_DATE)
    }.toTypedArray()
    return IndexAxisValueFormatter(dateLabels)
}

fun colorsFor(substances: Array<String>?): List<Int?> {
    // A name missing from the palette gives a null colour at that position; a null array gives
    // every palette colour in the map's iteration order.
    return substances?.map { ColorPalette.consumption[it] } ?: ColorPalette.consumption.values.toList()
}

internal fun setChartSubstanceData(
    barChart: BarChart,
    ctx: Context,
    data: List<DiagramEntry.SubstanceConsumptionDiagramEntry>
) {
    val sets = data.mapIndexed { index, diagramEntry ->
        Logger.log(diagramEntry.toString())
        // A float array value makes a stacked bar, one segment per amount.
        BarEntry(index.toFloat(), diagramEntry.amountValues)
    }

    val dataset = BarDataSet(sets, "").apply {
        // Colours come from the first entry only, so later entries are coloured as if their
        // amounts follow that entry's substance order; empty data falls back to the full palette.
        colors = colorsFor(data.firstOrNull()?.substanceNames)
        V0(false)
    }
    val xValuesLabelFormatter = buildDateLabels(data, ctx)
    barChart.xAxis.valueFormatter = xValuesLabelFormatter
    barChart.data = BarData(dataset)
    // Forces a redraw with the new data.
    barChart.invalidate()
}

internal fun setupChart(barChart: BarChart, ctx: Context) {
    val font = ResourcesCompat.getFont(ctx, StatisticsIdResources.stringId)
    barChart.legend.apply {
        verticalAlignment = Legend.LegendVerticalAlignment.TOP
        horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        orientation = Legend.LegendOrientation.VERTICAL
        H(true)
        isEnabled = false
    }

    barChart.xAxis.apply {
        position = XAxis.XAxisPosition.BOTTOM
        K(false)
        typeface = font
        M(0.1f)
    }

    barChart.description.isEnabled = false
    barChart.axisLeft.apply {
        K(true)
        typeface = font
    }
    barChart.setExtraLeftOffset(8.0f)
    barChart.setExtraRightOffset(16.0f)

    barChart.axisRight.apply {
        J(false)
        isEnabled = false
    }

    barChart.xAxis.apply {
        L(0.5f)
        M(0.5f)
    }
    // Turns off tap and drag highlighting and all zoom gestures, leaving the chart static.
    barChart.setHighlightPerTapEnabled(false)
    barChart.setDoubleTapToZoomEnabled(false)
    barChart.setPinchZoom(false)
    barChart.setHighlightPerDragEnabled(false)
}
