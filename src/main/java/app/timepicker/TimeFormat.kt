package app.timepicker

/**
 * A time of day. With no arguments it is noon, the line between AM and PM.
 */
data class TimeFormat(val hour: Int = 12, val minute: Int = 0, val second: Int = 0) : Comparable<TimeFormat> {

    fun isBeforeNoon(): Boolean = hour < 12

    fun isAm(): Boolean = isBeforeNoon()

    override fun compareTo(other: TimeFormat): Int =
        (hour * 3600 + minute * 60 + second).compareTo(other.hour * 3600 + other.minute * 60 + other.second)
}
