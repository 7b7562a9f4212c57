/*
 * Extension functions that style MPAndroidChart line and pie charts for mood statistics and load
 * them with DiagramEntry data. setupChart applies fixed styling: legends off, fonts, axes, offsets
 * and touch behaviour. setChartData builds data sets, replaces the chart's data and calls
 * invalidate so the chart redraws. On the line chart, x values are epoch milliseconds shown as
 * dates, and a second data set stretches the x range from the given minimum to today.
 */
package feature.statistics.mood

import android.content.Context
import android.text.format.DateUtils
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import feature.statistics.DiagramEntry
import feature.statistics.R
import feature.statistics.util.getDiagramColors
import feature.statistics.util.getDiagramFont
import library.core.util.getTextColor
import library.core.util.getThemeColor
import library.data.util.toMillis
import org.threeten.bp.LocalDate

/**
 * Resolves the color resource through ContextCompat so that it also works on older API levels.
 */
fun getColorCompat(ctx: Context, @ColorRes colorRes: Int) =
    ContextCompat.getColor(ctx, colorRes)

fun LineChart.setChartData(
    ctx: Context,
    data: List<DiagramEntry.MoodProgressionEntry>,
    minXValue: Long
) {
    val chartEntries = mutableListOf<Entry>()
    // Entries are sorted by timestamp because the line joins points in list order and
    // MPAndroidChart expects line entries sorted by x.
    val sortedEntries =
        data.sortedBy { it.timestamp }.map { it.timestamp to it.scaledMood }
    chartEntries.addAll(sortedEntries.map { (timestamp, scaledMood) ->
        Entry(
            timestamp.toFloat(),
            scaledMood
        )
    })

    // Turns an x value back into milliseconds and labels it as an abbreviated date with no year,
    // using the chart view's own context.
    xAxis.valueFormatter = object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String =
            DateUtils.formatDateTime(
                this@setChartData.context,
                value.toLong(),
                DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_ALL
            )
    }
    // The upper x bound is today's date, so the axis always reaches today even when the last mood
    // entry is older.
    val maxXValue = LocalDate.now().toMillis().toFloat()
    val maxYValue = 0f
    // Transparent data set spanning the whole timeframe so the x axis covers it
    val invisibleDataSet =
        LineDataSet(
            listOf(
                Entry(
                    minXValue.toFloat(),
                    maxYValue
                ), Entry(maxXValue, maxYValue)
            ), ""
        ).apply {
            T0(0)
            l1(false)
            V0(false)
        }
    // The visible data set takes its line color from the theme attribute lineColorAccent.
    LineDataSet(chartEntries, "").apply {
        val lineColor = ctx.getThemeColor(R.attr.lineColorAccent)
        T0(lineColor)
        f1(1f)
        k1(2f)
        j1(1f)
        i1(
            ContextCompat.getColor(ctx, R.color.line_chart_circle)
        )
        h1(lineColor)
        V0(false)
    }.also {
        // The invisible set comes first, so it has index 0 in the LineData and the mood line has
        // index 1.
        this.data = LineData(invisibleDataSet, it)
    }
    invalidate()
}

fun PieChart.setChartData(
    ctx: Context,
    data: List<DiagramEntry.MoodDiagramEntry>
) {
    val entries = mutableListOf<PieEntry>()
    entries.addAll(data.map { PieEntry(it.occurrence, it.name) })
    PieDataSet(entries, "").apply {
        // MPAndroidChart reuses colors in a cycle when there are more slices than colors.
        colors = ctx.getDiagramColors()
        g1(0.5f)
        h1(true)
        V0(true)
        W0(ctx.getThemeColor(R.attr.pieValueTextColor))
        X0(12f)
        valueTypeface =
            ResourcesCompat.getFont(ctx, R.font.diagram_font)
        l1(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        i1(0.5f)
        j1(0.6f)
        k1(0.5f)
        // Values are rounded rather than cut off, using HALF_EVEN; for example 2.6 shows as "3"
        // and 2.5 as "2".
        valueFormatter = WholeNumberValueFormatter()
    }.also { this.data = PieData(it) }
    invalidate()
}

fun LineChart.setupChart(ctx: Context) {
    val typeface =
        ResourcesCompat.getFont(ctx, R.font.diagram_font)
    with(legend) {
        verticalAlignment = Legend.LegendVerticalAlignment.TOP
        horizontalAlignment =
            Legend.LegendHorizontalAlignment.LEFT
        orientation = Legend.LegendOrientation.HORIZONTAL
        H(true)
        // The legend is fully configured but then hidden; turning it back on only needs this flag.
        isEnabled = false
    }

    with(xAxis) {
        position = XAxis.XAxisPosition.BOTTOM
        K(false)

        this.typeface = typeface
        M(0.1f)
    }

    description.isEnabled = false

    with(axisLeft) {
        K(true)
        this.typeface = typeface
    }
    extraLeftOffset = 4f
    // Fixes the left axis to the range 0 to 10, whatever the data holds.
    axisLeft.I(0f)
    axisLeft.H(10f)

    axisRight.apply {
        J(false)
        isEnabled = false
    }
    // Tap and drag highlighting and every kind of zoom are turned off, so the chart stays fixed.
    isHighlightPerTapEnabled = false
    isDoubleTapToZoomEnabled = false
    setPinchZoom(false)
    isHighlightPerDragEnabled = false
}

fun PieChart.setupChart(ctx: Context) {
    // The font here comes from getDiagramFont, while the line chart loads R.font.diagram_font
    // directly.
    val typeface = ctx.getDiagramFont()
    with(legend) {
        verticalAlignment = Legend.LegendVerticalAlignment.TOP
        horizontalAlignment =
            Legend.LegendHorizontalAlignment.LEFT
        orientation = Legend.LegendOrientation.HORIZONTAL
        H(true)
        isEnabled = false
    }

    with(description) {
        // The description is hidden, but its text, font and color are still set, so enabling it
        // only requires this flag.
        isEnabled = false
        text = ctx.getString(R.string.chart_description)
        this.typeface = typeface
        i(14f)
        textColor = ctx.getTextColor(android.R.attr.textColorSecondary)
    }

    extraLeftOffset = 8f
    extraRightOffset = 8f
    extraBottomOffset = 1f
    isHighlightPerTapEnabled = false

    setEntryLabelColor(ctx.getThemeColor(R.attr.pieEntryLabelColor))
    setEntryLabelTextSize(10f)
    setEntryLabelTypeface(typeface)

    // Slices show raw values, not percentages, which WholeNumberValueFormatter then prints as
    // whole numbers.
    setDrawEntryLabels(true)
    isDrawHoleEnabled = false
    setUsePercentValues(false)
}
