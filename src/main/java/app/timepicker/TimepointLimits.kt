package app.timepicker

import java.util.SortedSet
import java.util.TreeSet

/** The earliest and latest times that may be picked, and single times that may not. */
class TimepointLimits(
    var minTime: TimeFormat? = null,
    var maxTime: TimeFormat? = null,
    val disabledTimes: SortedSet<TimeFormat> = TreeSet()
)
