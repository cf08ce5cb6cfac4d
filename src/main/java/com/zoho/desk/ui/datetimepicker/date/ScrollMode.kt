package com.zoho.desk.ui.datetimepicker.date

/**
 * Determines how the calendar view should scroll; either continuously or snapping from one month to
 * the next.
 */
enum class ScrollMode {
    CONTINUOUS,
    PAGED
}
