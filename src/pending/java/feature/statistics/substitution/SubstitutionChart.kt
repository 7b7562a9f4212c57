/*
 * Styles and fills a combined chart of substitutions: one bar per entry, numeric dates along the
 * x-axis and an optional dashed schedule line on the left axis. setupChart applies fixed styling
 * and turns off the legend, description, right axis, highlighting and zoom. setChartData builds
 * the bars, date labels and limit line from a DiagramData, swaps in the new data and redraws.
 */
package feature.statistics.substitution

import android.content.Context
import android.text.format.DateUtils
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import e.b.b.a.c.e_2
import feature.statistics.DiagramEntry
import feature.statistics.StatisticsColorIds
import feature.statistics.StatisticsIdResources
import feature.statistics.util.getDiagramColors
import library.core.util.getThemeColor

/**
 * Each entry gets its own data set with a single bar at x = index, so the entry at index 2 sits at
 * x = 2f. The bar's values come from entry.amounts, and the colour list from getDiagramColors is
 * passed to U0.
 */
private fun createBarDataSet(
    context: Context,
    index: Int,
    entry: DiagramEntry.SubstitutionDiagramEntry
): BarDataSet {
    return BarDataSet(
        mutableListOf(BarEntry(index.toFloat(), entry.amounts)),
        ""
    ).apply {
        U0(getDiagramColors(context))
        V0(false)
    }
}

private fun createLimitLine(
    scheduleAmount: Float,
    context: Context
): LimitLine {
    // The label is left empty, and the dash pattern is 10 on and 10 off with phase 0.
    return LimitLine(scheduleAmount, "").apply {
        t(2f)
        s(context.getThemeColor(StatisticsColorIds.red))
        enableDashedLine(10f, 10f, 0f)
    }
}

private fun createDateFormatter(
    barChartData: List<DiagramEntry.SubstitutionDiagramEntry>,
    context: Context
): e_2 {
    // Dates are formatted numerically for the Context's locale, in barChartData order, so label i
    // belongs to the bar at x = i; an empty list gives an empty array.
    val dateList = barChartData.map { entry ->
        DateUtils.formatDateTime(
            context,
            entry.timestamp,
            DateUtils.FORMAT_NUMERIC_DATE
        )
    }
    return e_2(dateList.toTypedArray())
}

private fun createBarDataSets(
    barChartData: List<DiagramEntry.SubstitutionDiagramEntry>,
    context: Context
): List<BarDataSet> {
    return barChartData.mapIndexed { index, entry ->
        createBarDataSet(context, index, entry)
    }
}

fun CombinedChart.setChartData(ctx: Context, diagramData: DiagramData) {
    val barChartData = diagramData.barChartData
    val scheduleAmount = diagramData.scheduleAmount

    val barDataSet = createBarDataSets(barChartData, ctx)

    axisLeft.G()

    // Add substitution schedule as a limit line to the yAxis
    if (scheduleAmount != 0f) {
        val substitutionsSchedule = createLimitLine(
            scheduleAmount = scheduleAmount,
            context = ctx
        )
        axisLeft.k(substitutionsSchedule)
    }

    // Convert the timestamps of substitutions to strings for the x-axis
    xAxis.N(createDateFormatter(barChartData, ctx))

    // A fresh CombinedData holding only the bar data replaces whatever was set before, and
    // invalidate() then asks for a redraw.
    data = CombinedData().apply {
        setData(BarData(barDataSet))
    }
    invalidate()
}

fun CombinedChart.setupChart(ctx: Context) {
    val font = ResourcesCompat.getFont(ctx, StatisticsIdResources.chartFontId)

    // Legend and descriptions are not applicable to this chart
    legend.apply {
        setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        setOrientation(Legend.LegendOrientation.VERTICAL)
        H(true)
        setEnabled(false)
    }

    xAxis.apply {
        setPosition(XAxis.XAxisPosition.BOTTOM)
        K(false)
        setTypeface(font)
        M(0.1f)
    }
    description.setEnabled(false)

    axisLeft.apply {
        K(true)
        setTypeface(font)
    }
    extraLeftOffset = 8f
    extraRightOffset = 16f
    axisRight.apply {
        J(false)
        setEnabled(false)
    }
    xAxis.apply {
        L(0.5f)
        M(0.5f)
    }

    isHighlightPerTapEnabled = false
    isDoubleTapToZoomEnabled = false
    setPinchZoom(false)
    isHighlightPerDragEnabled = false
}
