/*
 * Configures MPAndroidChart line and pie charts for craving statistics and fills them with data.
 * The setup methods touch only the legend, axes, description, fonts and gestures, while the set
 * methods build data sets from entries, assign them to the chart and call invalidate to redraw.
 * The line chart plots craving against timestamp in epoch milliseconds and adds a hidden flat set
 * from the timeframe start to today. This keeps the x range covering the whole timeframe even
 * where no entries exist. The pie chart shows trigger percentages under shortened trigger names.
 */
package feature.statistics.craving

import android.content.Context
import android.graphics.Color
import android.text.format.DateUtils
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
import feature.statistics.R
import feature.statistics.CravingDiagramEntry
import feature.statistics.CravingProgressionEntry
import feature.statistics.util.getDiagramColors
import feature.statistics.util.getDiagramFont
import library.core.util.abbreviate
import library.core.util.getTextColor
import library.core.util.getThemeColor
import library.data.util.toMillis
import org.threeten.bp.LocalDate

object CravingChartUtils {

    /**
     * Each x value is a millisecond timestamp stored as Float. Values near 2^40 ms are spaced in
     * steps of 2^17 = 131072 ms, so nearby timestamps can map to the same x.
     */
    fun setLineChartData(chart: LineChart, ctx: Context, data: List<CravingProgressionEntry>, startMillis: Long) {
        val values = ArrayList<Entry>()
        // LineDataSet expects entries in ascending x order, so the points are sorted by timestamp
        // before they are added.
        data.sortedBy { it.timestamp }
            .map { Entry(it.timestamp.toFloat(), it.craving.toFloat()) }
            .forEach {
                values.add(it)
            }

        //this will adjust the x axis values to date format
        val dateAdjust = object : ValueFormatter() {
            override fun getAxisLabel(day: Float, axis: AxisBase?): String {
                // The axis value is read as epoch milliseconds, so formatDateTime turns it
                // straight into a date label. The flag value is passed as is.
                return DateUtils.formatDateTime(chart.context, day.toLong(), 524296)
            }
        }

        chart.xAxis.valueFormatter = dateAdjust
        // Today's date, converted with toMillis, marks the right end of the spanning set.
        val l2 = LocalDate.now().toMillis().toFloat()

        //invisible data set spanning from the start of the timeframe until today
        val barDataSet1 = LineDataSet(listOf(Entry(startMillis.toFloat(), 0f), Entry(l2, 0f)), "")
        // Its color is transparent, so only its two zero-valued endpoints affect the chart, by
        // widening the x range.
        barDataSet1.T0(Color.TRANSPARENT)
        barDataSet1.l1(false)
        barDataSet1.V0(false)


        // The second set holds the sorted craving points, drawn in the theme's secondary color and
        // the craving color resource.
        val barDataSet2 = LineDataSet(values, "")
        val color = ctx.getThemeColor(R.attr.colorSecondary)
        barDataSet2.T0(color)
        barDataSet2.f1(1f)
        barDataSet2.k1(2f)
        barDataSet2.j1(1f)
        barDataSet2.i1(ContextCompat.getColor(ctx, R.color.craving))
        barDataSet2.h1(color)
        barDataSet2.V0(false)

        // The spanning set comes first, so index 0 is the hidden set and index 1 is the craving
        // line.
        val data = LineData(barDataSet1, barDataSet2)
        chart.data = data
        chart.invalidate()
    }

    fun setPieChartData(chart: PieChart, ctx: Context, data: List<CravingDiagramEntry>) {
        val entries = ArrayList<PieEntry>()
        // Slices keep the input order. Each trigger name is shortened through abbreviate("...", 0,
        // 12) to fit the slice labels.
        data.map {
            val name = it.triggerName
            val abbreviatedName = name.abbreviate("...", 0, 12)
            PieEntry(it.percentage, abbreviatedName)
        }
            .forEach {
                entries.add(it)
            }

        val barDataSet1 = PieDataSet(entries, "")
        barDataSet1.U0(ctx.getDiagramColors())
        barDataSet1.g1(0.5f)
        barDataSet1.h1(true)
        barDataSet1.V0(true)
        barDataSet1.W0(ctx.getThemeColor(R.attr.textColorPrimary))
        barDataSet1.X0(12f)
        // This set reads the font resource directly, while setupPieChart gets its font through
        // getDiagramFont.
        barDataSet1.valueTypeface = ResourcesCompat.getFont(ctx, R.font.fira_sans_semibold)
        barDataSet1.l1(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        barDataSet1.i1(0.5f)
        barDataSet1.j1(0.6f)
        barDataSet1.k1(0.5f)

        // PercentFormatter adds a percent sign when the chart uses percent values, which
        // setupPieChart turns on. The chart then shows each value as its share of the sum, so
        // inputs 30 and 10 (sum 40) appear as 75% and 25%.
        val formatter = PercentFormatter(chart)
        barDataSet1.valueFormatter = formatter

        val data = PieData(barDataSet1)
        chart.data = data
        chart.invalidate()
    }

    /**
     * Places the legend at the top left in a row, puts the x axis at the bottom, applies the
     * semibold font to both axes and turns off touch interaction.
     */
    fun setupLineChart(chart: LineChart, ctx: Context) {
        val typeface = ResourcesCompat.getFont(ctx, R.font.fira_sans_semibold)

        //Setting the Legend
        val legend = chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.H(true)
        legend.g(false)

        //Setting the XAxis
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.K(false)
        xAxis.typeface = typeface
        xAxis.M(0.1f)

        //Description
        chart.description.g(false)

        //Setting the left axis
        val leftAxis = chart.axisLeft
        leftAxis.K(true)
        leftAxis.typeface = typeface
        chart.setExtraLeftOffset(4f)
        chart.axisLeft.I(0f)
        chart.axisLeft.H(10f)

        //Setting the right axis
        val rightAxis = chart.axisRight
        rightAxis.J(false)
        rightAxis.g(false)

        // With highlighting by tap or drag, double-tap zoom and pinch zoom all off, the chart
        // stays static and the hidden spanning set cannot be selected.
        chart.setHighlightPerTapEnabled(false)
        chart.isDoubleTapToZoomEnabled = false
        chart.setPinchZoom(false)
        chart.setHighlightPerDragEnabled(false)
    }

    /**
     * Styles the pie chart's legend and description with the diagram font, draws slice labels in
     * the primary color without a center hole and shows values as percentages.
     */
    fun setupPieChart(chart: PieChart, ctx: Context) {
        val typeface = ctx.getDiagramFont()

        //Setting the legend
        val legend = chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.H(true)
        legend.g(false)

        //Description
        val description = chart.description
        description.g(false)
        // The description text comes from a string resource and is shown at size 14 in the
        // secondary text color.
        description.n(ctx.getString(R.string.statistics_percentage_occurence_with_emotion))
        description.typeface = typeface
        description.i(14f)
        description.h(ctx.getTextColor(android.R.attr.textColorSecondary))

        //Setting up the pie chart
        chart.setExtraLeftOffset(8f)
        chart.setExtraRightOffset(8f)
        chart.setExtraBottomOffset(1f)
        chart.setHighlightPerTapEnabled(false)

        chart.setEntryLabelColor(ctx.getThemeColor(R.attr.colorPrimary))
        chart.setEntryLabelTextSize(10f)
        chart.setEntryLabelTypeface(typeface)
        chart.setDrawEntryLabels(true)
        chart.setDrawHoleEnabled(false)
        // Percent mode rescales slice values to shares of their total, which matches the
        // PercentFormatter set in setPieChartData.
        chart.setUsePercentValues(true)
    }
}
