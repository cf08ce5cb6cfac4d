package com.zoho.desk.asap.asap_tickets.databinders

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The pickers' locale holder (the time label reads [secondary], the date and date-time pickers' senders
 * combine a picked date with a time of day).
 */
class PickerLocale(val secondary: Locale) {
    companion object {
        /**
         * The picked day of [dateMillis] (a picker's date, kept at UTC midnight) at [hour]:[minute] in [zone].
         */
        @JvmStatic
        fun dateAtTimeOfDay(dateMillis: Long, hour: Int, minute: Int, zone: TimeZone): Long {
            val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = dateMillis }
            return Calendar.getInstance(zone).apply {
                clear()
                set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), hour, minute, 0)
            }.timeInMillis
        }
    }
}
