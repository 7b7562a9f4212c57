// Stand-in for kizitonwose CalendarView 0.x/1.x (com.kizitonwose.calendarview.CalendarView), not
// served by a registry: a horizontally paging RecyclerView of months (or of weeks when maxRowCount
// is 1). Each page inflates the day layout (attribute cv_dayViewResource) seven times per row and
// the header layout (cv_monthHeaderResource) once, and hands them to the app's binders.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * Always pages months sideways with a snapping horizontal RecyclerView, whereas the library's
 * CalendarView scrolls vertically and continuously by default and reads cv_orientation and
 * cv_scrollMode. Only cv_dayViewResource and cv_monthHeaderResource are read here, and no month
 * footer layout or binder exists.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    var dayViewResource = 0
    var monthHeaderResource = 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter = MonthAdapter()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            adapter = MonthAdapter()
        }

    /** Rows per page: 6 shows whole months, fewer splits each month (or the range) into pages. */
    var maxRowCount = 6
        set(value) {
            if (field != value) {
                field = value
                updateMonths()
            }
        }

    /** True: each page holds days of one month. False: weeks run on across month ends. */
    var hasBoundaries = true
        set(value) {
            if (field != value) {
                field = value
                updateMonths()
            }
        }

    private var scrollListener: ((CalendarMonth) -> Unit)? = null
    private var range: Triple<YearMonth, YearMonth, DayOfWeek>? = null
    private var months: List<CalendarMonth> = emptyList()
    private var lastScrolledMonth: CalendarMonth? = null

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                when (attrs.getAttributeName(i)) {
                    "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                    "cv_monthHeaderResource" -> monthHeaderResource = attrs.getAttributeResourceValue(i, 0)
                }
            }
        }
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrolled()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        range = Triple(startMonth, endMonth, firstDayOfWeek)
        updateMonths()
    }

    fun setMonthScrollListener(listener: (CalendarMonth) -> Unit) {
        scrollListener = listener
    }

    fun scrollToDate(date: LocalDate) {
        val index = months.indexOfFirst { month ->
            month.weekDays.any { week -> week.any { it.date == date && it.owner == DayOwner.THIS_MONTH } }
        }
        if (index < 0) return
        scrollToPosition(index)
        post { notifyMonthScrolled() }
    }

    /** Rebinds every page that shows [date] as a day of [owner]. */
    fun notifyDateChanged(date: LocalDate, owner: DayOwner = DayOwner.THIS_MONTH) {
        val day = CalendarDay(date, owner)
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { day in it }) adapter?.notifyItemChanged(index)
        }
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun updateMonths() {
        val (start, end, firstDayOfWeek) = range ?: return
        months = if (hasBoundaries) {
            generateSequence(start) { it.plusMonths(1) }.takeWhile { it <= end }.flatMap { month ->
                weeks(month.atDay(1), month.atEndOfMonth(), firstDayOfWeek)
                    .chunked(maxRowCount).map { CalendarMonth(month, it) }
            }.toList()
        } else {
            weeks(start.atDay(1), end.atEndOfMonth(), firstDayOfWeek).chunked(maxRowCount).map { rows ->
                val first = rows.flatten().first { it.owner == DayOwner.THIS_MONTH }
                CalendarMonth(YearMonth.from(first.date), rows)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /** Whole weeks covering [from]..[to]; days outside it belong to the previous or next month. */
    private fun weeks(from: LocalDate, to: LocalDate, firstDayOfWeek: DayOfWeek): List<List<CalendarDay>> {
        val first = from.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        val last = to.with(TemporalAdjusters.nextOrSame(firstDayOfWeek.minus(1)))
        return generateSequence(first) { it.plusDays(1) }.takeWhile { it <= last }.map {
            val owner = when {
                it < from -> DayOwner.PREVIOUS_MONTH
                it > to -> DayOwner.NEXT_MONTH
                else -> DayOwner.THIS_MONTH
            }
            CalendarDay(it, owner)
        }.chunked(7).toList()
    }

    private fun notifyMonthScrolled() {
        val position = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val month = months.getOrNull(position) ?: return
        if (month != lastScrolledMonth) {
            lastScrolledMonth = month
            scrollListener?.invoke(month)
        }
    }

    private class MonthHolder(val root: LinearLayout, val header: ViewContainer?) : ViewHolder(root)

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            val binder = monthHeaderBinder
            val header = if (monthHeaderResource != 0 && binder != null) {
                val view = LayoutInflater.from(parent.context).inflate(monthHeaderResource, root, false)
                root.addView(view)
                binder.create(view)
            } else {
                null
            }
            return MonthHolder(root, header)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            holder.header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            val firstRow = if (holder.header != null) 1 else 0
            while (holder.root.childCount - firstRow > month.weekDays.size) holder.root.removeViewAt(holder.root.childCount - 1)
            while (holder.root.childCount - firstRow < month.weekDays.size) holder.root.addView(createRow(holder.root, binder))
            month.weekDays.forEachIndexed { row, week ->
                val rowView = holder.root.getChildAt(firstRow + row) as LinearLayout
                week.forEachIndexed { column, day ->
                    binder.bind(rowView.getChildAt(column).tag as ViewContainer, day)
                }
            }
        }

        private fun createRow(parent: ViewGroup, binder: DayBinder<ViewContainer>): LinearLayout {
            val row = LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
            repeat(7) {
                val view = LayoutInflater.from(parent.context).inflate(dayViewResource, row, false)
                val height = view.layoutParams?.height?.takeIf { it > 0 } ?: LayoutParams.WRAP_CONTENT
                view.layoutParams = LinearLayout.LayoutParams(0, height, 1f)
                view.tag = binder.create(view)
                row.addView(view)
            }
            return row
        }
    }
}
