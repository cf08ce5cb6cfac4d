package com.zoho.desk.ui.datetimepicker.date.data

import java.util.Calendar

/**
 * The days of the week, Sunday first as in Calendar.DAY_OF_WEEK.
 */
enum class WeekDay {
    SUN, MON, TUE, WED, THU, FRI, SAT;

    /** ISO numbering: Monday is 1, Sunday is 7. */
    fun isoDayNumber(): Int = if (this == SUN) 7 else ordinal

    /** The Calendar.DAY_OF_WEEK value: Sunday is 1, Saturday is 7. */
    fun calendarDay(): Int = ordinal + 1

    companion object {
        fun ofCalendarDay(dayOfWeek: Int): WeekDay = values()[dayOfWeek - Calendar.SUNDAY]
    }
}
