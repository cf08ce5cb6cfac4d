package datepicker

import android.view.View
import com.zoho.desk.ui.datetimepicker.date.MonthPosition
import com.zoho.desk.ui.datetimepicker.date.data.toDateMonth
import java.util.Calendar

/** A tap on a day cell: a day of the month shown becomes the selected date. */
class DayClickListener(val holder: DayViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        val h = holder
        if (h.day.position == MonthPosition.THIS_MONTH) {
            val picker = h.dialog
            DatePickerDialog.updateCurrentPicker(picker, h.day)
            // The selected date is only replaced when the tapped day differs, which keeps the
            // current Calendar instance for a repeat tap.
            if (!DayViewBinder.isSameDay(picker.selectedDate, h.day.calendar)) {
                picker.selectedDate = h.day.calendar
            }
            // Redraw the previously selected day unless it is the newly selected date
            picker.pickerState?.let { previous ->
                if (previous.calendar.get(Calendar.DATE) != picker.selectedDate.get(Calendar.DATE) ||
                    previous.calendar.toDateMonth() !== picker.selectedDate.toDateMonth()
                ) {
                    picker.calendarView.applySelection(previous)
                }
            }
            // Recorded before highlighting, so the next tap can redraw this day as the previous
            // selection.
            picker.pickerState = h.day
            picker.calendarView.applySelection(h.day)
        }
    }
}
