package statistics.diagram

import android.content.Context
import android.text.format.DateUtils
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarEntry
import e1.b_2
import e1.a_2
import e1.j_2
import f1.e_2
import feature.statistics.DiagramEntry
import feature.statistics.StatisticsIds
import feature.statistics.StatisticsStringIds
import chart.ChartFonts
import library.core.util.themeColor

/**
 * One data set per entry, holding a single bar at x equal to the entry's list index.
 */
private fun createBarDataSet(ctx: Context, index: Int, entry: DiagramEntry.SubstitutionDiagramEntry) =
    b_2(
        listOf(BarEntry(index.toFloat(), entry.amount)),
        ""
    )
        .apply {
            H0(ChartFonts.getTypeface(ctx))
            I0(false)
        }

private fun createLimitLine(scheduleAmount: Float, ctx: Context) = LimitLine(scheduleAmount, "").apply {
    t(2f)
    s(ctx.themeColor(StatisticsIds.limitLineColor))
    // Dashes and gaps of 10 each, starting at phase 0.
    enableDashedLine(10f, 10f, 0f)
}

/**
 * Label i is the date of entry i, matching the bar at x = i.
 */
private fun createXLabels(data: List<DiagramEntry.SubstitutionDiagramEntry>, ctx: Context) = e_2(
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

    axisLeft.G()

    // Zero means no schedule; any other value adds a dashed limit line at that height.
    if (scheduleAmount != 0f) {
        axisLeft.k(createLimitLine(scheduleAmount, ctx))
    }
    xAxis.O(
        createXLabels(data, ctx)
    )

    j_2().apply {
        B(a_2(barDataSets))
    }.let { setData(it) }

    // Redraw after replacing the data so the new bars appear.
    invalidate()
}

internal fun CombinedChart.configureChart(ctx: Context) {
    // One typeface instance is shared by the x axis and the left axis.
    val typeface = ResourcesCompat.getFont(
        ctx,
        StatisticsStringIds.chartFont
    )

    legend.apply {
        setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        setOrientation(Legend.LegendOrientation.VERTICAL)
        H(true)
        g(false)
    }
    xAxis.apply {
        setPosition(XAxis.XAxisPosition.BOTTOM)
        K(false)
        setTypeface(typeface)
        N(0.1f)
    }
    description.g(false)
    axisLeft.apply {
        K(true)
        setTypeface(typeface)
    }
    setExtraLeftOffset(8f)
    setExtraRightOffset(16f)
    axisRight.apply {
        J(false)
        g(false)
    }
    xAxis.apply {
        M(0.5f)
        N(0.5f)
    }
    // Tap, drag and zoom gestures are switched off so the chart stays static.
    apply {
        setHighlightPerTapEnabled(false)
        setDoubleTapToZoomEnabled(false)
        setPinchZoom(false)
        setHighlightPerDragEnabled(false)
    }
}
