package datepicker

import android.icu.text.DateFormat
import java.util.Locale

object DateFormatCompat {
    /** The header's date: short weekday, short month and day, in the locale's order. */
    fun headerDateFormat(locale: Locale): DateFormat =
        DateFormat.getInstanceForSkeleton("EEEMMMd", locale)
}
