/*
 * Enum of three month positions; no behavior is attached here.
 */
package com.zoho.desk.ui.datetimepicker.date

enum class MonthPosition {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
