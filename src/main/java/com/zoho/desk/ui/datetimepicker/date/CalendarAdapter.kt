/*
 * Shows each month of CalendarView's range as one RecyclerView item. All settings come from the
 * view: range, day size, rows, orientation, cell factory, binders and locale. A holder is a
 * vertical LinearLayout with a centred month-name TextView, an optional header view, then
 * maxRowCount rows of seven cells. A holder can show any month. On bind, daysOf lays out the
 * month's dates from the first day of the week, and each cell is bound or hidden by its index.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.ui.datetimepicker.date.data.YearMonth
import datepicker.DateSelection
import datepicker.DayViewHolder
import datepicker.MonthHeaderHolder
import java.util.Calendar

/**
 * One item per month from the view's start month to its end month: the month header, then rows
 * of seven day cells starting on the view's first day of the week.
 */
class CalendarAdapter(private val calView: CalendarView) : RecyclerView.Adapter<CalendarAdapter.MonthHolder>() {

    class MonthHolder(
        root: LinearLayout,
        val header: MonthHeaderHolder?,
        val days: List<DayViewHolder>
    ) : RecyclerView.ViewHolder(root)

    /**
     * The range is inclusive at both ends. For example, indexes 10 and 12 give three months.
     */
    override fun getItemCount(): Int = calView.endMonth.index - calView.startMonth.index + 1

    /**
     * A month outside the range gives -1. CalendarView's callers check for a negative result and
     * do nothing in that case.
     */
    fun positionOf(month: YearMonth): Int =
        (month.index - calView.startMonth.index).takeIf { it in 0 until itemCount } ?: -1

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // When horizontal, each month is as wide as the list. If the list has not been
            // measured yet (width 0), seven day widths are used instead, e.g. 7 × 48 = 336 px.
            // When vertical, a month fills the width.
            layoutParams = RecyclerView.LayoutParams(
                if (calView.orientation == RecyclerView.HORIZONTAL) parent.width.takeIf { it > 0 }
                    ?: (calView.daySize.width * 7) else RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        val monthName = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            minHeight = calView.daySize.height
        }
        root.addView(monthName, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // monthHeaderView is called once per holder, so every holder gets its own header view.
        calView.monthHeaderView?.invoke()?.let { root.addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)) }
        val header = MonthHeaderHolder(root, monthName)
        val days = ArrayList<DayViewHolder>()
        val binder = calView.dayBinder
        // Every holder has the same number of cells, maxRowCount × 7 (42 for 6 rows). Any month
        // can then reuse any holder, and the unused cells are hidden at bind time.
        for (row in 0 until calView.maxRowCount) {
            val rowView = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            root.addView(rowView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, calView.daySize.height))
            for (column in 0 until 7) {
                // dayView must be set before the first holder is created; a null here throws.
                val cell = calView.dayView!!.invoke(rowView)
                rowView.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
                // With no dayBinder, no day holders are kept, and onBindViewHolder stops after the
                // header.
                binder?.let { days.add(it.create(cell)) }
            }
        }
        return MonthHolder(root, header, days)
    }

    override fun onBindViewHolder(holder: MonthHolder, position: Int) {
        val month = calView.startMonth.plusMonths(position)
        holder.header?.let { calView.monthHeaderBinder?.invoke(it, month) }
        val cells = daysOf(month)
        // The header is bound even when there is no day binder.
        val binder = calView.dayBinder ?: return
        holder.days.forEachIndexed { i, dayHolder ->
            val day = cells.getOrNull(i)
            // A cell past the end of the month's list is GONE. Its row keeps its fixed height, so
            // an empty last row still takes space. If a month needs more cells than the holder
            // has, the extra dates are not shown.
            dayHolder.itemView.visibility = if (day == null) android.view.View.GONE else android.view.View.VISIBLE
            if (day != null) binder.bind(dayHolder, day)
        }
    }

    /**
     * The cells of one month: days of the previous month before the first, the month's days,
     * then days of the next month to the end of the row or of the grid (per outDateStyle).
     */
    private fun daysOf(month: YearMonth): List<DateSelection?> {
        val first = month.firstDay(calView.locale)
        // This counts the days before the first of the month. If the first falls on Wednesday (4)
        // and calendarDay gives Monday as 2, there are two leading days. If the week starts on
        // Monday and the first is a Sunday (1), floorMod turns -1 into 6.
        val lead = Math.floorMod(first.get(Calendar.DAY_OF_WEEK) - calView.firstDayOfWeek.calendarDay(), 7)
        val cells = ArrayList<DateSelection?>()
        for (i in lead downTo 1) {
            // Calendar is mutable, so each date works on a clone. Changing first itself would
            // shift every later date.
            val day = (first.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -i) }
            cells.add(DateSelection(day, MonthPosition.PREVIOUS_MONTH))
        }
        val length = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (d in 1..length) {
            val day = (first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, d) }
            cells.add(DateSelection(day, MonthPosition.THIS_MONTH))
        }
        val total = when (calView.outDateStyle) {
            // Example: 2 leading days plus 31 month days make 33 cells, rounded up to 35.
            // END_OF_GRID always fills maxRowCount rows, and NONE adds no trailing days.
            GridEdgeMode.END_OF_ROW -> (cells.size + 6) / 7 * 7
            GridEdgeMode.END_OF_GRID -> calView.maxRowCount * 7
            GridEdgeMode.NONE -> cells.size
        }
        var next = 1
        while (cells.size < total) {
            // The date starts on the month's last day and then adds days, so add rolls over into
            // the next month and, after December, into the next year.
            val day = (first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, length); add(Calendar.DAY_OF_MONTH, next++) }
            cells.add(DateSelection(day, MonthPosition.NEXT_MONTH))
        }
        return cells
    }
}
