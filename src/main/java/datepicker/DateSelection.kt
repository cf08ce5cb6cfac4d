package datepicker

import com.zoho.desk.ui.datetimepicker.date.MonthPosition
import java.util.Calendar

/**
 * One day cell of the calendar: its date and whether it belongs to the month shown or to a
 * neighbouring one.
 */
data class DateSelection(val calendar: Calendar, val position: MonthPosition)
