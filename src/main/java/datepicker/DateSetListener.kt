package datepicker

/**
 * Told the picked date when the date picker's OK button is pressed; month is zero-based.
 */
fun interface DateSetListener {
    fun onDateSet(dialog: DatePickerDialog, year: Int, month: Int, day: Int)
}
