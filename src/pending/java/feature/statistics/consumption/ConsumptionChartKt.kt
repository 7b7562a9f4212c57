package feature.statistics.consumption

import android.content.Context
import android.text.format.DateUtils
import androidx.core.content.res.ResourcesCompat
import chartdata.BarChartData
import chartdata.BarEntrySet
import chartformat.AxisLabelFormatter
import app.bralerix.ChartBinder
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarEntry
import feature.statistics.DiagramEntry
import feature.statistics.StatisticsStringIds
import logging.AppLog

private fun dateAxisFormatter(
    data: List<DiagramEntry.SubstanceConsumptionDiagramEntry>,
    ctx: Context
) = AxisLabelFormatter(data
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
    // One bar per entry, with x set to the list index to match the axis labels.
    val entries = ArrayList<BarEntry>(data.size)
    data.forEachIndexed { index, statisticsDiagramEntry ->
        AppLog.d(statisticsDiagramEntry.toString())
        // amountValues gives the stacked segments of this bar.
        entries.add(BarEntry(index.toFloat(), statisticsDiagramEntry.amountValues))
    }

    // An empty label is enough because styleChart disables the legend.
    val dataSet = BarEntrySet(entries, "")
    // Stack segment i takes the colour of the position with ordinal i.
    dataSet.setColors(SubstancePosition.values().map { ChartBinder.resolveColor(context, it.colorRes) })
    dataSet.setDrawValues(false)

    xAxis.O(dateAxisFormatter(data, ctx))

    val barData = BarChartData(dataSet)
    this.data = barData
    // Assigning data alone does not redraw the chart.
    invalidate()
}

fun BarChart.styleChart(ctx: Context) {
    val mainFont = ResourcesCompat.getFont(
        ctx,
        StatisticsStringIds.secondId
    )

    legend.run {
        setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        setOrientation(Legend.LegendOrientation.VERTICAL)
        H(true)
        setEnabled(false)
    }

    xAxis.run {
        setPosition(XAxis.XAxisPosition.BOTTOM)
        K(false)
        setTypeface(mainFont)
        N(0.1f)
    }

    description.setEnabled(false)

    axisLeft.run {
        K(true)
        setTypeface(mainFont)
    }

    run {
        extraLeftOffset = 8f
        extraRightOffset = 16f
    }

    axisRight.run {
        J(false)
        setEnabled(false)
    }

    xAxis.M(0.5f)
    xAxis.N(0.5f)
    isHighlightPerTapEnabled = false
    isDoubleTapToZoomEnabled = false
    setPinchZoom(false)
    isHighlightPerDragEnabled = false
}
