/*
 * Sets up and fills line and pie charts for mood statistics using the MPAndroidChart library. The
 * two styling functions fix look and behaviour: fonts, a hidden legend, axes, offsets and
 * switched-off tap highlighting. They never touch chart data. The two populate functions turn
 * lists of DiagramEntry values into data sets, assign them to the chart and call invalidate to
 * redraw. The pie chart only shows percentages when stylePieChart (which turns on percent values)
 * and populatePieChart (which sets PercentFormatter) have both been applied to it.
 */
package app.bralerix

import android.content.Context
import android.graphics.Color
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
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import feature.statistics.DiagramEntry
import feature.statistics.R
import feature.statistics.util.getDiagramColors
import feature.statistics.util.getDiagramFont
import library.core.util.getTextColor
import library.core.util.themeColor
import library.data.util.toMillis
import org.threeten.bp.LocalDate

object ChartBinder {

    // <editor-fold desc="Line chart functionality">
    @JvmStatic
    fun resolveColor(ctx: Context, @ColorRes color: Int): Int {
        // ContextCompat resolves the colour resource to an ARGB int on every API level, including
        // the theme-aware lookup on newer ones.
        return ContextCompat.getColor(ctx, color)
    }

    /**
     * Each mood entry becomes a point whose x is its timestamp in milliseconds as a float and
     * whose y is its mood value.
     */
    @JvmStatic
    fun LineChart.populateLineChart(ctx: Context, data: List<DiagramEntry.MoodProgressionEntry>, from: Long) {
        // entries of the mood line
        val lineChartLimitEntries = mutableListOf<Entry>()
        // add the mood diagram entries sorted by their timestamp
        lineChartLimitEntries.addAll(data.sortedBy { it.timestamp }.map { Entry(it.timestamp.toFloat(), it.mood) })

        // The x value is the millisecond timestamp again, so it is turned back into a Long and
        // shown as an abbreviated date without the year. It uses the view's own context, not ctx.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return DateUtils.formatDateTime(context, value.toLong(), DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_ALL)
            }
        }

        // data set spanning from the given start to today
        val lineChartXAxisEntries = listOf(Entry(from.toFloat(), 0f), Entry(LocalDate.now().toMillis().toFloat(), 0f))
        // This invisible two-point set, from the start time to today at y 0, widens the x-axis to
        // the whole time frame even when the mood entries cover only part of it or the list is
        // empty.
        val dataSetXAxis = LineDataSet(lineChartXAxisEntries, "")
        // styling the line entries
        dataSetXAxis.setColor(Color.TRANSPARENT)
        dataSetXAxis.setDrawCircles(false)
        dataSetXAxis.setDrawValues(false)

        // The mood set is built from the entries sorted by timestamp, because MPAndroidChart line
        // data sets expect x values in ascending order for drawing and lookups.
        val dataSetLimit = LineDataSet(lineChartLimitEntries, "")
        val lineColor = ctx.themeColor(R.attr.lineColorAccent)
        // styling the line entries
        dataSetLimit.setColor(lineColor)
        dataSetLimit.setLineWidth(1f)
        dataSetLimit.setCircleRadius(2f)
        dataSetLimit.setCircleHoleRadius(1f)
        dataSetLimit.setCircleColor(ContextCompat.getColor(ctx, R.color.line_chart_circle))
        // The hole takes the line colour and the outer circle uses a separate resource colour, so
        // each point is drawn as a ring around a dot in the line colour.
        dataSetLimit.setCircleHoleColor(lineColor)
        dataSetLimit.setDrawValues(false)
        // add lines and redraw
        this.data = LineData(dataSetXAxis, dataSetLimit)
        // Assigning data does not redraw the view; invalidate triggers it. The transparent range
        // set comes first, so the mood line is drawn over it.
        invalidate()
    }
    // </editor-fold>

    // <editor-fold desc="Pie chart functionality">
    @JvmStatic
    fun PieChart.populatePieChart(ctx: Context, data: List<DiagramEntry.MoodDiagramEntry>) {
        // generate the pie entries with names and occurrences as values
        val pieEntries = mutableListOf<PieEntry>()
        // Each slice's value is the occurrence count and its label is the entry name. The chart
        // later turns counts into shares of the total.
        pieEntries.addAll(data.map { PieEntry(it.occurrence.toFloat(), it.name) })
        val pieDataSet = PieDataSet(pieEntries, "")
        pieDataSet.run {
            // MPAndroidChart reuses the colours by index, so if there are fewer colours than
            // slices they repeat.
            setColors(getDiagramColors(ctx))
            setSliceSpace(0.5f)
            // The 0.5 gap between slices is dropped on its own when slices get too small to fit
            // it.
            setAutomaticallyDisableSliceSpacing(true)
            setDrawValues(true)
            setValueTextColor(ctx.themeColor(R.attr.pieValueTextColor))
            setValueTextSize(12f)
            valueTypeface = ResourcesCompat.getFont(ctx, R.font.diagram_font)
            // Values are drawn outside the slices on leader lines. The next three calls set where
            // that line starts on the slice and the lengths of its two segments.
            setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            setValueLinePart1OffsetPercentage(0.5f)
            setValueLinePart1Length(0.6f)
            setValueLinePart2Length(0.5f)
        }

        // format the values to be displayed as percentages
        pieDataSet.valueFormatter = PercentFormatter(this@populatePieChart)
        // With percent values enabled by stylePieChart, this formatter adds a percent sign to each
        // slice's share. For example, counts of 3 and 1 are shown as 75 % and 25 %.
        this.data = PieData(pieDataSet)
        invalidate()
    }
    // </editor-fold>

    // <editor-fold desc="Line chart styling">
    @JvmStatic
    fun LineChart.styleLineChart(ctx: Context) {
        val font = ResourcesCompat.getFont(ctx, R.font.diagram_font)
        legend.run {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            orientation = Legend.LegendOrientation.HORIZONTAL
            setDrawInside(true)
            // Placement and orientation are set, but the legend stays hidden until isEnabled is
            // turned back on.
            isEnabled = false
        }

        // x-axis styling
        xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            typeface = font
            setSpaceMax(0.1f)
        }

        // no description
        description.isEnabled = false

        // y-axis styling
        axisLeft.run {
            setDrawGridLines(true)
            typeface = font
            // A granularity of 1 keeps y-axis labels at whole steps even when zoomed in.
            setGranularity(1f)
        }

        // extra padding on the left
        extraLeftOffset = 4f
        axisLeft.setAxisMinimum(0f)
        // A fixed y range from 0 to 4.5 stops the axis from rescaling to the data, so charts with
        // different entries share one scale.
        axisLeft.setAxisMaximum(4.5f)

        axisRight.run {
            setDrawAxisLine(false)
            isEnabled = false
        }

        // disable interactions
        isHighlightPerTapEnabled = false
        isDoubleTapToZoomEnabled = false
        setPinchZoom(false)
        // Tap and drag highlighting and the zoom gestures are switched off, so the chart shows
        // data but does not react to selection.
        setHighlightPerDragEnabled(false)
    }
    // </editor-fold>

    // <editor-fold desc="Pie chart styling">
    /**
     * Sets the default state for styling the pie chart view.
     */
    @JvmStatic
    fun PieChart.stylePieChart(ctx: Context) {
        // The font comes from a shared helper here, while styleLineChart loads the font resource
        // directly.
        val typeface = getDiagramFont(ctx)
        legend.run {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            orientation = Legend.LegendOrientation.HORIZONTAL
            setDrawInside(true)
            isEnabled = false
        }

        // configure the description
        description.run {
            // The description text, font, size and colour are all prepared, but nothing is shown
            // until isEnabled becomes true.
            isEnabled = false
            text = ctx.getString(R.string.chart_description)
            this.typeface = typeface
            setTextSize(14f)
            textColor = ctx.getTextColor(android.R.attr.textColorSecondary)
        }

        extraLeftOffset = 8f
        // The side padding leaves room for the value labels that populatePieChart draws outside
        // the slices.
        extraRightOffset = 8f
        extraBottomOffset = 1f
        isHighlightPerTapEnabled = false
        setEntryLabelColor(ctx.themeColor(R.attr.pieEntryLabelColor))
        setEntryLabelTextSize(10f)
        setEntryLabelTypeface(typeface)
        setDrawEntryLabels(true)
        isDrawHoleEnabled = false
        // Percent mode makes slice values show shares of the total instead of raw counts, and
        // PercentFormatter depends on this flag.
        setUsePercentValues(true)
    }
    // </editor-fold>
}
