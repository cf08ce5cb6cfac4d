/*
 * Handles a tap on a year row: it moves the highlight to that year, then pushes the year into the
 * dialog's date, month and calendar and closes the year list.
 */
package datepicker

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.desk.ui.datetimepicker.date.data.YearMonth
import com.zoho.desk.ui.datetimepicker.date.data.toDateMonth
import java.util.Calendar

class MonthSelectClickListener(
    val adapter: YearPickerAdapter,
    val holderContainer: GridBinding,
    val year: Int,
    val holderAdapterPosition: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val yearPickerAdapter = this.adapter
        // Rebinds the previously selected row before selectedYear changes, so it is redrawn
        // without the highlight. For 2020 the row is 2020 - 1900 = 120.
        yearPickerAdapter.notifyItemChanged(yearPickerAdapter.selectedYear - yearPickerAdapter.minYear)
        // The tapped row is restyled at once instead of waiting for a rebind.
        this.holderContainer.highlightYear(this.year)
        yearPickerAdapter.selectedYear = this.year
        val pickerHost = yearPickerAdapter.pickerHost
        // Without a host, only the adapter's highlight changes.
        if (pickerHost != null) {
            // target must be a DatePickerDialog and extra a LinearLayoutManager, or these casts
            // throw ClassCastException.
            val datePickerDialog = pickerHost.target as DatePickerDialog
            val lm = pickerHost.extra as LinearLayoutManager
            datePickerDialog.yearTextView.setText(datePickerDialog.formatNumber(this.year))
            datePickerDialog.displayedYear = this.year
            // Keeps the month and day of month and changes only the year.
            // Calendar is lenient by default, so Feb 29 in a non-leap year becomes Mar 1.
            val calendarNewInstance = Calendar.getInstance(datePickerDialog.locale)
            val month = datePickerDialog.selectedDate.toDateMonth().monthIndex()
            // For example, 29 Feb 2024 with 2023 tapped gives 1 Mar 2023.
            calendarNewInstance.set(this.year, month, datePickerDialog.selectedDate.get(Calendar.DAY_OF_MONTH))
            datePickerDialog.selectedDate = calendarNewInstance
            datePickerDialog.currentMonth = YearMonth(this.year, calendarNewInstance.toDateMonth())
            datePickerDialog.updateNavigationButtons(0)
            val pickerState = datePickerDialog.pickerState
            // The calendar is redrawn and scrolled to the new month only when a picker state
            // exists.
            if (pickerState != null) {
                datePickerDialog.calendarView.applySelection(pickerState)
                datePickerDialog.calendarView.scrollToMonth(datePickerDialog.currentMonth)
            }
            // Scrolls the year list to the tapped row before the list is hidden.
            lm.scrollToPosition(this.holderAdapterPosition)
            datePickerDialog.setYearPickerVisible(false)
        }
    }
}
