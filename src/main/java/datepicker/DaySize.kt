package datepicker

/** Width and height of one day cell, in pixels. */
data class DaySize(val width: Int, val height: Int)
