/*
 * Holds only a nested enum of hour, minute and second units.
 */
package com.zoho.desk.ui.datetimepicker.time

class TimePoint {

    enum class TimeUnit {
        HOUR, MINUTE, SECOND
    }
}
