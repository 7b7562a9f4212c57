/*
 * Draws a list of substitution entries as bars on a CombinedChart, one bar per entry, with date
 * labels and an optional dashed line at the scheduled amount. configureChart applies fixed styling
 * and turns off the legend, description, right axis, highlighting and zoom. bindDiagram then fills
 * the chart from DiagramData. It can run again for each new data set, because it clears old limit
 * lines and replaces the whole data.
 */
package statistics.diagram

import android.content.Context
import android.text.format.DateUtils
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import feature.statistics.DiagramEntry
import feature.statistics.R
import feature.statistics.util.getDiagramFont
import library.core.util.themeColor

/**
 * Each entry gets its own single-bar data set at x equal to its list index, so the third entry
 * sits at x = 2.
 */
private fun createBarDataSet(ctx: Context, index: Int, entry: DiagramEntry.SubstitutionDiagramEntry) =
    BarDataSet(
        listOf(BarEntry(index.toFloat(), entry.amount)),
        ""
    )
        .apply {
            setValueTypeface(getDiagramFont(ctx))
            setDrawValues(false)
        }

/**
 * The dash pattern is 10 drawn, 10 blank, starting at phase 0.
 */
private fun createLimitLine(scheduleAmount: Float, ctx: Context) = LimitLine(scheduleAmount, "").apply {
    setLineWidth(2f)
    setLineColor(ctx.themeColor(R.attr.lineColorAccent))
    enableDashedLine(10f, 10f, 0f)
}

/**
 * IndexAxisValueFormatter turns x value i into label i, so label order must match the bar indices
 * built in createBarDataSets.
 */
private fun createXLabels(data: List<DiagramEntry.SubstitutionDiagramEntry>, ctx: Context) = IndexAxisValueFormatter(
    data.map { entry ->
        DateUtils.formatDateTime(ctx, entry.timestamp, DateUtils.FORMAT_NUMERIC_DATE)
    }.toTypedArray()
)

private fun createBarDataSets(data: List<DiagramEntry.SubstitutionDiagramEntry>, ctx: Context) =
    data.mapIndexed { index: Int, entry: DiagramEntry.SubstitutionDiagramEntry ->
        createBarDataSet(ctx, index, entry)
    }

internal fun CombinedChart.bindDiagram(ctx: Context, diagramData: DiagramData) {
    val (data, scheduleAmount) = diagramData

    val barDataSets = createBarDataSets(data, ctx)

    // Without this, each rebind would stack another limit line on the axis.
    axisLeft.removeAllLimitLines()

    // A scheduleAmount of 0f, the DiagramData default, means no schedule line is drawn.
    if (scheduleAmount != 0f) {
        axisLeft.addLimitLine(createLimitLine(scheduleAmount, ctx))
    }
    xAxis.setValueFormatter(
        createXLabels(data, ctx)
    )

    CombinedData().apply {
        setData(BarData(barDataSets))
    }.let { setData(it) }

    // Forces a redraw so the new data shows right away.
    invalidate()
}

internal fun CombinedChart.configureChart(ctx: Context) {
    val typeface = ResourcesCompat.getFont(
        ctx,
        R.font.diagram_font
    )

    legend.apply {
        setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        setOrientation(Legend.LegendOrientation.VERTICAL)
        setDrawInside(true)
        setEnabled(false)
    }
    xAxis.apply {
        setPosition(XAxis.XAxisPosition.BOTTOM)
        setDrawGridLines(false)
        setTypeface(typeface)
        setSpaceMax(0.1f)
    }
    description.setEnabled(false)
    axisLeft.apply {
        setDrawGridLines(true)
        setTypeface(typeface)
    }
    setExtraLeftOffset(8f)
    setExtraRightOffset(16f)
    axisRight.apply {
        setDrawAxisLine(false)
        setEnabled(false)
    }
    // These values replace the 0.1f set above. Half a unit on each side keeps the bars at x = 0
    // and x = n - 1 fully inside the axis.
    xAxis.apply {
        setSpaceMin(0.5f)
        setSpaceMax(0.5f)
    }
    apply {
        setHighlightPerTapEnabled(false)
        setDoubleTapToZoomEnabled(false)
        setPinchZoom(false)
        setHighlightPerDragEnabled(false)
    }
}
