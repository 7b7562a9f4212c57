package app.statistics.ui

import android.content.Context
import android.graphics.Color
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import charts.ChartFonts
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import d1.a_2
import e1.k_2
import e1.n_2
import f1.f_2
import f1.g_2
import feature.statistics.DiagramEntry
import feature.statistics.StatisticsColors
import feature.statistics.StatisticsConstants
import feature.statistics.StatisticsIds
import feature.statistics.StatisticsStringIds
import library.core.util.abbreviate
import library.core.util.getTextColor
import library.core.util.themeColor
import library.data.util.toMillis
import org.threeten.bp.LocalDate

fun LineChart.bindLineChartData(
  ctx: Context,
  data: List<DiagramEntry.CravingProgressionEntry>,
  startMillis: Long
) {
  val entries = ArrayList<Entry>()

  // Entries are sorted by timestamp so the line is plotted in time order whatever order the data
  // arrives in.
  entries.addAll(data.sortedBy { it.timestamp }.map { Entry(it.timestamp, it.craving) })

  xAxis.O(
    object : g_2 {
      override fun a(value: Float, axis: a_2?): String {
        // X values are epoch-millisecond timestamps held as Float. Labels show month and day only,
        // with no year.
        return DateUtils.formatDateTime(
          context,
          value.toLong(),
          DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_ALL
        )
      }
    }
  )

  // Today's date is taken from the device clock, so the axis end moves forward each day the chart
  // is bound.
  val endMillis = LocalDate.now().toMillis()

  // Transparent data set that keeps the x-axis spanning from the start date until today
  val invisibleEntries =
    listOf(Entry(startMillis.toFloat(), 0f), Entry(endMillis.toFloat(), 0f))
  val invisibleDataSet = LineDataSet(invisibleEntries, "")
  invisibleDataSet.G0(Color.TRANSPARENT)
  invisibleDataSet.Y0(false)
  invisibleDataSet.I0(false)

  val primaryColor = themeColor(ctx, StatisticsIds.thirdId)

  val filledAreaDataSet = LineDataSet(entries, "")
  filledAreaDataSet.G0(primaryColor)
  filledAreaDataSet.S0(1f)
  filledAreaDataSet.X0(2f)
  filledAreaDataSet.W0(1f)
  filledAreaDataSet.V0(ContextCompat.getColor(ctx, StatisticsColors.lineChartColor))
  filledAreaDataSet.U0(primaryColor)
  filledAreaDataSet.I0(false)

  // Both sets share one chart data object, so the axis covers start-to-today as well as every
  // craving timestamp.
  setData(k_2(invisibleDataSet, filledAreaDataSet))

  // Redraws the chart so the newly set data is shown.
  invalidate()
}

/**
 * Each entry becomes one slice sized by its occurrence. stylePieChart turns on percent values, so
 * occurrences 3 and 1 display as 75% and 25%.
 */
fun PieChart.bindPieChartData(
  ctx: Context,
  data: List<DiagramEntry.CravingDiagramEntry>
) {
  val dataEntries = ArrayList<PieEntry>()
  // Trigger names are shortened with "..." so slice labels stay compact.
  dataEntries.addAll(
    data.map { PieEntry(it.occurrence, it.triggerName.abbreviate("...", 0, 12)) }
  )

  val dataSet = PieDataSet(dataEntries, "")
  dataSet.H0(ChartFonts.chartColors(ctx))
  dataSet.T0(0.5f)
  dataSet.U0(true)
  dataSet.I0(true)
  dataSet.J0(themeColor(ctx, StatisticsIds.firstId))
  dataSet.K0(12f)
  dataSet.setValueTypeface(
    ResourcesCompat.getFont(
      ctx,
      StatisticsStringIds.secondId
    )
  )
  dataSet.Y0(PieDataSet.ValuePosition.OUTSIDE_SLICE)
  dataSet.V0(0.5f)
  dataSet.W0(0.6f)
  dataSet.X0(0.5f)
  dataSet.b(f_2(this))

  setData(n_2(dataSet))

  // Redraws the chart so the newly set data is shown.
  invalidate()
}

fun LineChart.styleLineChart(ctx: Context) {
  val font = ResourcesCompat.getFont(ctx, StatisticsStringIds.secondId)

  val legend = this.legend
  legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
  legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
  legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
  legend.H(true)
  legend.g(false)

  val xAxis = this.xAxis
  xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
  xAxis.K(false)
  xAxis.setTypeface(font)
  xAxis.N(0.1f)

  val description = this.description
  description.g(false)

  val leftAxis = this.axisLeft
  leftAxis.K(true)
  leftAxis.setTypeface(font)

  this.setExtraLeftOffset(4f)
  this.axisLeft.I(0f)
  this.axisLeft.H(10f)

  val rightAxis = this.axisRight
  rightAxis.J(false)
  rightAxis.g(false)

  // Tap and drag highlighting and all zooming are off, so the chart only displays data and takes
  // no touch input.
  this.setHighlightPerTapEnabled(false)
  this.setDoubleTapToZoomEnabled(false)
  this.setPinchZoom(false)
  this.setHighlightPerDragEnabled(false)
}

fun PieChart.stylePieChart(ctx: Context) {
  val font = ChartFonts.chartTypeface(ctx)

  val legend = this.legend
  legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
  legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
  legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
  legend.H(true)
  legend.g(false)

  val description = this.description
  description.g(false)
  description.n(ctx.getString(StatisticsConstants.pieChartDescription))
  description.j(font)
  description.i(14f)
  description.h(ctx.getTextColor(android.R.attr.textColorSecondary))

  this.setExtraLeftOffset(8f)
  this.setExtraRightOffset(8f)
  this.setExtraBottomOffset(1f)

  this.setHighlightPerTapEnabled(false)

  this.setEntryLabelColor(themeColor(ctx, StatisticsIds.secondId))
  this.setEntryLabelTextSize(10f)
  this.setEntryLabelTypeface(font)
  this.setDrawEntryLabels(true)

  this.setDrawHoleEnabled(false)
  this.setUsePercentValues(true)
}
