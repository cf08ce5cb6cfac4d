package com.zoho.desk.ui.datetimepicker.date

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.ui.datetimepicker.date.data.WeekDay
import com.zoho.desk.ui.datetimepicker.date.data.YearMonth
import datepicker.DateSelection
import datepicker.DaySize
import datepicker.DayViewBinder
import datepicker.MonthHeaderHolder
import java.util.Locale

/**
 * A scrolling list of months, each a header and a grid of day cells. [setup] gives the range of
 * months and the first day of the week; the binders fill the cells.
 */
class CalendarView(context: Context, locale: Locale) : RecyclerView(context) {

    /** Changing it redraws the months, whose names and numbers follow the locale. */
    var locale: Locale = locale
        set(value) {
            field = value
            (adapter as? CalendarAdapter)?.refresh()
        }

    var daySize: DaySize = DaySize(0, 0)
    var inDateStyle: MonthHeaderMode = MonthHeaderMode.ALL_MONTHS
    var outDateStyle: GridEdgeMode = GridEdgeMode.END_OF_ROW
    var scrollMode: ScrollMode = ScrollMode.CONTINUOUS
    var maxRowCount: Int = 6
    var orientation: Int = HORIZONTAL

    /** Makes the view of one day cell inside the given row. */
    var dayView: ((ViewGroup) -> View)? = null
    var dayBinder: DayViewBinder? = null
    /** Makes the view shown above each month's grid, below the month name. */
    var monthHeaderView: (() -> View)? = null
    var monthHeaderBinder: ((MonthHeaderHolder, YearMonth) -> Unit)? = null
    /** Told the month that is shown once a scroll has settled. */
    var monthScrollListener: ((YearMonth) -> Unit)? = null

    lateinit var startMonth: YearMonth
        private set
    lateinit var endMonth: YearMonth
        private set
    lateinit var firstDayOfWeek: WeekDay
        private set

    private var lastReportedMonth: YearMonth? = null

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: WeekDay) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        layoutManager = CalendarLayoutManager(this, orientation)
        if (scrollMode == ScrollMode.PAGED) {
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)
        }
        adapter = CalendarAdapter(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthShown()
            }
        })
    }

    private val calendarAdapter: CalendarAdapter get() = adapter as CalendarAdapter

    fun scrollToMonth(month: YearMonth) {
        val position = calendarAdapter.positionOf(month)
        if (position < 0) return
        scrollToPosition(position)
        reportMonth(month)
    }

    /** Redraws the month that holds the given day, so its cells show the current selection. */
    fun applySelection(day: DateSelection) {
        val position = calendarAdapter.positionOf(YearMonth(day.calendar.get(java.util.Calendar.YEAR), day.calendar.get(java.util.Calendar.MONTH)))
        if (position >= 0) calendarAdapter.notifyItemChanged(position)
    }

    private fun notifyMonthShown() {
        val lm = layoutManager as CalendarLayoutManager
        val position = lm.findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 }
            ?: lm.findFirstVisibleItemPosition().takeIf { it >= 0 } ?: return
        reportMonth(startMonth.plusMonths(position))
    }

    private fun reportMonth(month: YearMonth) {
        if (month != lastReportedMonth) {
            lastReportedMonth = month
            monthScrollListener?.invoke(month)
        }
    }
}
