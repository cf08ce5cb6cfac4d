package datepicker

import androidx.recyclerview.widget.LinearLayoutManager

/** The dialog and the year list's layout manager that a year tap updates. */
class YearPickerHost(val target: DatePickerDialog, val extra: LinearLayoutManager)
