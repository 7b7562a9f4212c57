/*
 * Extension functions that set up craving charts built with MPAndroidChart. The two bind functions
 * load a list of diagram entries into a line or pie chart and call invalidate to redraw it. The
 * two style functions set only looks and touch behaviour: fonts, legend, axes and gestures. The
 * pie chart's percentage labels need both parts: bindPieChartData installs a PercentFormatter, and
 * stylePieChart turns on percent values.
 */
package app.statistics.ui

import android.content.Context
import android.graphics.Color
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import feature.statistics.DiagramEntry
import feature.statistics.R
import feature.statistics.util.getDiagramColors
import feature.statistics.util.getDiagramFont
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

  // Each x value is the entry's timestamp as a Float, and each y value is its craving. Sorting by
  // timestamp keeps the line in time order however the caller ordered the list.
  entries.addAll(data.sortedBy { it.timestamp }.map { Entry(it.timestamp.toFloat(), it.craving) })

  xAxis.setValueFormatter(
    object : ValueFormatter() {
      // Axis values are those same float timestamps, so each label is turned back into a Long of
      // milliseconds and shown as an abbreviated date without the year, using the chart view's own
      // context.
      override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return DateUtils.formatDateTime(
          context,
          value.toLong(),
          DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_ALL
        )
      }
    }
  )

  // The right end of the hidden range is today's date, converted to milliseconds by toMillis.
  val endMillis = LocalDate.now().toMillis()

  // Transparent data set that keeps the x-axis spanning from the start date until today
  val invisibleEntries =
    listOf(Entry(startMillis.toFloat(), 0f), Entry(endMillis.toFloat(), 0f))
  val invisibleDataSet = LineDataSet(invisibleEntries, "")
  invisibleDataSet.setColor(Color.TRANSPARENT)
  invisibleDataSet.setDrawCircles(false)
  invisibleDataSet.setDrawValues(false)

  // The theme's primary colour is used for both the line and the circle holes, so the holes match
  // the line.
  val primaryColor = ctx.themeColor(R.attr.colorPrimary)

  val filledAreaDataSet = LineDataSet(entries, "")
  filledAreaDataSet.setColor(primaryColor)
  filledAreaDataSet.setLineWidth(1f)
  filledAreaDataSet.setCircleRadius(2f)
  filledAreaDataSet.setCircleHoleRadius(1f)
  filledAreaDataSet.setCircleColor(ContextCompat.getColor(ctx, R.color.line_chart_circle))
  filledAreaDataSet.setCircleHoleColor(primaryColor)
  filledAreaDataSet.setDrawValues(false)

  // Both sets go into one LineData, so the x range covers the hidden start and end points as well
  // as the real readings.
  setData(LineData(invisibleDataSet, filledAreaDataSet))

  invalidate()
}

fun PieChart.bindPieChartData(
  ctx: Context,
  data: List<DiagramEntry.CravingDiagramEntry>
) {
  val dataEntries = ArrayList<PieEntry>()
  // Each slice's size is the trigger's occurrence count, and its label is the trigger name
  // shortened by abbreviate.
  dataEntries.addAll(
    data.map { PieEntry(it.occurrence, it.triggerName.abbreviate("...", 0, 12)) }
  )

  val dataSet = PieDataSet(dataEntries, "")
  dataSet.setColors(getDiagramColors(ctx))
  dataSet.setSliceSpace(0.5f)
  // The library may drop the 0.5 spacing set just above when slices are too small to show gaps.
  dataSet.setAutomaticallyDisableSliceSpacing(true)
  dataSet.setDrawValues(true)
  dataSet.setValueTextColor(ctx.themeColor(R.attr.pieValueTextColor))
  dataSet.setValueTextSize(12f)
  dataSet.setValueTypeface(
    ResourcesCompat.getFont(
      ctx,
      R.font.diagram_font
    )
  )
  // Values are drawn outside the slices, joined to them by two-part lines whose offset and lengths
  // are set below.
  dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
  dataSet.setValueLinePart1OffsetPercentage(0.5f)
  dataSet.setValueLinePart1Length(0.6f)
  dataSet.setValueLinePart2Length(0.5f)
  // Combined with setUsePercentValues(true) in stylePieChart, each label shows the slice's share
  // of the total. For example, occurrences 3 and 1 show as 75 % and 25 %.
  dataSet.setValueFormatter(PercentFormatter(this))

  setData(PieData(dataSet))

  invalidate()
}

fun LineChart.styleLineChart(ctx: Context) {
  val font = ResourcesCompat.getFont(ctx, R.font.diagram_font)

  val legend = this.legend
  legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
  legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
  legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
  legend.setDrawInside(true)
  // The legend is fully configured but then disabled, so none of the settings above are visible
  // while it stays off.
  legend.setEnabled(false)

  val xAxis = this.xAxis
  xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
  xAxis.setDrawGridLines(false)
  xAxis.setTypeface(font)
  xAxis.setSpaceMax(0.1f)

  val description = this.description
  description.setEnabled(false)

  val leftAxis = this.axisLeft
  leftAxis.setDrawGridLines(true)
  leftAxis.setTypeface(font)

  this.setExtraLeftOffset(4f)
  // Craving values are plotted on a fixed 0 to 10 scale, whatever the data contains.
  this.axisLeft.setAxisMinimum(0f)
  this.axisLeft.setAxisMaximum(10f)

  val rightAxis = this.axisRight
  rightAxis.setDrawAxisLine(false)
  rightAxis.setEnabled(false)

  // Highlighting and every zoom gesture are turned off, so taps and drags leave the chart
  // unchanged.
  this.setHighlightPerTapEnabled(false)
  this.setDoubleTapToZoomEnabled(false)
  this.setPinchZoom(false)
  this.setHighlightPerDragEnabled(false)
}

fun PieChart.stylePieChart(ctx: Context) {
  val font = getDiagramFont(ctx)

  val legend = this.legend
  legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
  legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
  legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
  legend.setDrawInside(true)
  legend.setEnabled(false)

  val description = this.description
  description.setEnabled(false)
  // Text, font, size and colour are set on a description that stays disabled, so they take effect
  // only if it is turned on.
  description.setText(ctx.getString(R.string.chart_description))
  description.setTypeface(font)
  description.setTextSize(14f)
  description.setTextColor(ctx.getTextColor(android.R.attr.textColorSecondary))

  this.setExtraLeftOffset(8f)
  this.setExtraRightOffset(8f)
  this.setExtraBottomOffset(1f)

  this.setHighlightPerTapEnabled(false)

  this.setEntryLabelColor(ctx.themeColor(R.attr.pieEntryLabelColor))
  this.setEntryLabelTextSize(10f)
  this.setEntryLabelTypeface(font)
  this.setDrawEntryLabels(true)

  this.setDrawHoleEnabled(false)
  // Without this flag, the PercentFormatter used in bindPieChartData would format raw occurrence
  // values instead of shares.
  this.setUsePercentValues(true)
}
