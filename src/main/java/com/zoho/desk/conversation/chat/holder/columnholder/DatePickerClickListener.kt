/*
 * Handles clicks for a date picker dialog. The fixed action code given at construction picks the
 * behaviour: show the dialog, dismiss it, confirm the selection, hide the year picker, or scroll
 * one month back or forward.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View

import com.zoho.desk.ui.datetimepicker.date.data.YearMonth
import com.zoho.desk.ui.datetimepicker.date.data.toDateMonth
import datepicker.DatePickerDialog

import java.util.Calendar

class DatePickerClickListener(
    @JvmField val dialog: DatePickerDialog,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Codes 0 and 1 act alike, and checking isShowing skips show on a dialog that is already
        // visible.
        when (action) {
            0 -> {
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
            1 -> {
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
            2 -> dialog.dismiss()
            3 -> {
                // The listener, when set, gets the year, the month index and the day of month, and
                // the dialog is dismissed either way.
                val listener = dialog.dateSetListener
                if (listener != null) {
                    val year = dialog.selectedDate.get(Calendar.YEAR)
                    val month = dialog.selectedDate.toDateMonth().monthIndex()
                    listener.onDateSet(dialog, year, month, dialog.selectedDate.get(Calendar.DAY_OF_MONTH))
                }
                dialog.dismiss()
            }
            4 -> dialog.setYearPickerVisible(false)
            5 -> {
                // Previous month, wrapping to December of the previous year
                val currentMonth = dialog.currentMonth
                // Index 0 minus one gives -1, which is replaced by 11, and the year then drops by
                // one.
                val previous = currentMonth.month.monthIndex() - 1
                val monthIndex = previous.takeIf { it >= 0 } ?: 11
                val year = if (monthIndex == 11) currentMonth.year - 1 else currentMonth.year
                dialog.calendarView.scrollToMonth(YearMonth(year, monthIndex))
            }
            else -> {
                // Next month, wrapping to January of the next year
                val next = dialog.currentMonth.month.monthIndex() + 1
                // Any code other than 0 to 5 lands here. Index 11 plus one gives 12, which wraps
                // to 0 with the year raised by one.
                val monthIndex = next.takeIf { it < 12 } ?: 0
                val year = if (monthIndex == 0) dialog.currentMonth.year + 1 else dialog.currentMonth.year
                dialog.calendarView.scrollToMonth(YearMonth(year, monthIndex))
            }
        }
    }
}
