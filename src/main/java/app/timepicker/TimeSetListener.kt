package app.timepicker

/** Told the picked time (hour of day 0–23 and minute) when the time picker's OK is pressed. */
fun interface TimeSetListener {
    fun onTimeSet(dialog: TimePickerDialog, hourOfDay: Int, minute: Int)
}
