/*
 * Enum of three month header modes; no behavior is attached.
 */
package com.zoho.desk.ui.datetimepicker.date

enum class MonthHeaderMode {
    ALL_MONTHS,
    FIRST_MONTH,
    NONE
}
