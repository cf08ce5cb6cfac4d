package com.zoho.desk.ui.datetimepicker.date.data

import java.util.Calendar

/**
 * The twelve months in calendar order; the ordinal is the zero-based Calendar.MONTH value.
 */
enum class DateMonth {
    JAN, FEB, MAR, APR, MAY, JUN, JUL, AUG, SEP, OCT, NOV, DEC;

    fun monthIndex(): Int = ordinal

    fun toCalendarMonth(): Int = ordinal

    companion object {
        fun of(monthIndex: Int): DateMonth = values()[monthIndex]
    }
}

fun Calendar.toDateMonth(): DateMonth = DateMonth.of(get(Calendar.MONTH))
