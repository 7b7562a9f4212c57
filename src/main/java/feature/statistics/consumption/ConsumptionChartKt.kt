/*
 * Turns a list of consumption diagram entries into a bar chart and sets the chart's look.
 * bindBarData puts each entry at the x position equal to its list index. It labels that position
 * with the entry's date through an index-based axis formatter, so entries and labels must keep the
 * same order. styleChart sets the fonts, axes and touch behaviour.
 */
package feature.statistics.consumption

import android.content.Context
import android.text.format.DateUtils
import androidx.core.content.res.ResourcesCompat
import app.bralerix.ChartBinder
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import feature.statistics.DiagramEntry
import feature.statistics.R
import timber.log.Timber

/**
 * Builds one numeric date label per entry, in list order. IndexAxisValueFormatter looks a label up
 * by x value as an index, so label i belongs to the bar at x = i.
 */
private fun dateAxisFormatter(
    data: List<DiagramEntry.SubstanceConsumptionDiagramEntry>,
    ctx: Context
) = IndexAxisValueFormatter(data
    .map { substanceConsumptionDiagramEntry ->
        DateUtils.formatDateTime(
            ctx,
            substanceConsumptionDiagramEntry.timestamp,
            DateUtils.FORMAT_NUMERIC_DATE
        )
    }
    .toTypedArray()
)

fun BarChart.bindBarData(
    ctx: Context,
    data: List<DiagramEntry.SubstanceConsumptionDiagramEntry>
) {
    // Sized to the input, since there is exactly one bar entry per diagram entry.
    val entries = ArrayList<BarEntry>(data.size)
    data.forEachIndexed { index, statisticsDiagramEntry ->
        Timber.d(statisticsDiagramEntry.toString())
        // The x value is the list index, so the third entry sits at x = 2f and gets the date label
        // data[2].
        entries.add(BarEntry(index.toFloat(), statisticsDiagramEntry.amountValues))
    }

    val dataSet = BarDataSet(entries, "")
    // One color per SubstancePosition in ordinal order, so PRIMARY's color comes first and
    // QUINARY's comes fifth.
    dataSet.setColors(SubstancePosition.values().map { ChartBinder.resolveColor(context, it.colorRes) })
    dataSet.setDrawValues(false)

    // The formatter is rebuilt on every bind, so labels follow the current data list.
    xAxis.setValueFormatter(dateAxisFormatter(data, ctx))

    val barData = BarData(dataSet)
    this.data = barData
    // Redraws the chart with the newly assigned data.
    invalidate()
}

/**
 * Uses the diagram font for both the x axis and the left axis labels.
 */
fun BarChart.styleChart(ctx: Context) {
    val mainFont = ResourcesCompat.getFont(
        ctx,
        R.font.diagram_font
    )

    legend.run {
        setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        setOrientation(Legend.LegendOrientation.VERTICAL)
        setDrawInside(true)
        setEnabled(false)
    }

    xAxis.run {
        setPosition(XAxis.XAxisPosition.BOTTOM)
        setDrawGridLines(false)
        setTypeface(mainFont)
        setSpaceMax(0.1f)
    }

    description.setEnabled(false)

    axisLeft.run {
        setDrawGridLines(true)
        setTypeface(mainFont)
    }

    run {
        extraLeftOffset = 8f
        extraRightOffset = 16f
    }

    axisRight.run {
        setDrawAxisLine(false)
        setEnabled(false)
    }

    xAxis.setSpaceMin(0.5f)
    xAxis.setSpaceMax(0.5f)
    isHighlightPerTapEnabled = false
    isDoubleTapToZoomEnabled = false
    setPinchZoom(false)
    isHighlightPerDragEnabled = false
}
