/*
 * Holds a date and time to the minute; getInstance fills it from the calendar's current time.
 */
package com.zoho.desk.platform.binder.core.data

import java.util.Calendar

public data class ZPlatformDate(val year: Int, val month: Int, val date: Int, val hour: Int, val minute: Int) {
    public companion object {
        @JvmStatic
        public fun getInstance(): ZPlatformDate = Calendar.getInstance().run {
            // Calendar.MONTH is zero-based, so January gives 0; the hour runs from 0 to 23.
            ZPlatformDate(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))
        }
    }
}
