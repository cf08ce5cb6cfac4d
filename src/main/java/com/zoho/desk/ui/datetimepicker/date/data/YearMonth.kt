package com.zoho.desk.ui.datetimepicker.date.data

import java.util.Calendar

data class YearMonth(val year: Int, val month: DateMonth) : Comparable<YearMonth> {

    constructor(year: Int, monthIndex: Int) : this(year, DateMonth.of(monthIndex))

    /** Months counted from year 0, so that two months can be subtracted. */
    val index: Int get() = year * 12 + month.monthIndex()

    fun plusMonths(count: Int): YearMonth {
        val i = index + count
        return YearMonth(Math.floorDiv(i, 12), Math.floorMod(i, 12))
    }

    /** A calendar on the first day of this month. */
    fun firstDay(locale: java.util.Locale): Calendar = Calendar.getInstance(locale).apply {
        clear()
        set(year, month.monthIndex(), 1)
    }

    override fun compareTo(other: YearMonth): Int = index.compareTo(other.index)
}
