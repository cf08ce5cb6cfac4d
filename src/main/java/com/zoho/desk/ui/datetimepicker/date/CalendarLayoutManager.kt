/*
 * Linear layout manager bound to a CalendarView, exposing that view's adapter cast to
 * CalendarAdapter.
 */
package com.zoho.desk.ui.datetimepicker.date

import androidx.recyclerview.widget.LinearLayoutManager

internal class CalendarLayoutManager(
    private val calView: CalendarView, orientation: Int
) : LinearLayoutManager(calView.context, orientation, false) {

    val calendarAdapter: CalendarAdapter
        get() = calView.adapter as CalendarAdapter
}
