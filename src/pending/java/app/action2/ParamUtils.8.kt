package app.action2

import app.callbacks.StringFormatter
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.type.TypedValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Evaluates the date and time system methods. Every branch reports through the callback with
 * either a message or a result.
 */
object ParamUtils {

    // Runs the date system method set on [method], reports the result or an error message through
    // [callback] and returns the result; null when no date method is set.
    fun evaluateDateMethod(
        method: ZPSystemMethod,
        resolver: TtsParamResolver,
        callback: SystemMethodLogCallback,
        locale: Locale
    ): TypedValue? {
        // Only the first branch whose method is set runs, in the order written, so a method with
        // several fields set takes the earliest.
        return when {
            // This is epoch milliseconds, so it does not depend on the timezone or locale.
            method.getCurrentTimestamp != null -> {
                TypedValue(
                    longValue = System.currentTimeMillis()
                ).also { callback(null, it) }
            }

            method.convertDateTimeIsoStringToMilliseconds != null -> {
                val dateTimeIsoString =
                    resolver.invoke(method.convertDateTimeIsoStringToMilliseconds?.dateTimeIsoString)
                val timezone = resolver.invoke(method.convertDateTimeIsoStringToMilliseconds?.timezone)
                // Validation failures report a message and still return an empty TypedValue rather
                // than null. Null is kept for "no date method".
                if (dateTimeIsoString?.stringValue == null) {
                    TypedValue().also {
                        callback.invoke("dataTimeInIsoString should be string value", it)
                    }
                } else if (timezone != null && timezone.stringValue == null) {
                    TypedValue().also {
                        callback.invoke("timezone should be string value", it)
                    }
                } else {
                    val isoString = dateTimeIsoString.stringValue

                    // These patterns run from most to least specific. Each is parsed
                    // non-leniently, so out-of-range fields such as month 13 make a pattern fail
                    // instead of rolling over.
                    val supportedFormats = listOf(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",    // 1. With milliseconds and Z (UTC)
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",        // 2. No milliseconds, with Z (UTC)
                        "yyyy-MM-dd'T'HH:mm:ssXXX",        // 3. With timezone offset e.g. +05:30
                        "yyyy-MM-dd'T'HH:mm:ss",           // 4. Only date and time, no timezone
                        "yyyy-MM-dd"                       // 5. Only date
                    )
                    // The first pattern that parses wins, so order matters.
                    // SimpleDateFormat.parse(String) ignores trailing text, so "yyyy-MM-dd" would
                    // match every input and drop the time if it came first. The offset pattern
                    // likewise has to come before the plain date-time one.
                    val matchedFormat = supportedFormats.firstOrNull { format ->
                        try {
                            SimpleDateFormat(format).apply { isLenient = false }.parse(isoString)
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                    if (matchedFormat == null) {
                        TypedValue().also {
                            println("invalid format")
                            callback.invoke(
                                "given dateTimeIsoString format is invalie. supported formats are: " +
                                        "YYYY-MM-DDTHH:MM:SS.sssZ, YYYY-MM-DDTHH:MM:SSZ, " +
                                        "YYYY-MM-DDTHH:MM:SS+HH:MM, YYYY-MM-DDTHH:MM:SS, " +
                                        "YYYY-MM-DD", it
                            )
                        }
                    }else {
                        // The quoted 'Z' in the first two patterns is matched as literal text, not
                        // as a zone. The wall time is read in [timezone] when one is given,
                        // otherwise in the default zone.
                        val sdf = SimpleDateFormat(matchedFormat, locale)
                        timezone?.stringValue?.let { tz ->
                            sdf.timeZone = TimeZone.getTimeZone(tz)
                        }
                        val parsedDate = sdf.parse(isoString)
                        // This returns from evaluateDateMethod directly. The result is epoch
                        // milliseconds, or 0 when parse yields no date.
                        return TypedValue(longValue = parsedDate?.time ?: 0L).also {
                            callback.invoke(null, it)
                        }
                    }
                }
            }

            method.getDate != null -> {
                val dateValue = resolver.invoke(method.getDate?.date)
                val timezoneValue = resolver.invoke(method.getDate?.timezone)
                // The date is optional, but if present it must hold a long or a string. The
                // timezone is optional, but if present it must be a string.
                if (dateValue != null && dateValue.longValue == null && dateValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("date should be non-null long or string type", it)
                    }
                } else if (timezoneValue != null && timezoneValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("timezone should be non-null string type", it)
                    }
                } else {
                    val dateMillis = dateValue?.longValue
                    val dateString = dateValue?.stringValue
                    val cal = Calendar.getInstance()
                    when {
                        // When the date value carries both a long and a string, the long wins.
                        // With no date at all, the calendar stays at the current time.
                        dateMillis != null -> {
                            cal.timeInMillis = dateMillis
                        }
                        dateString != null -> {
                            val matchedFormat = detectDateFormat(dateString)
                                ?: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            cal.time = SimpleDateFormat(matchedFormat, locale)
                                .parse(dateString) ?: Date()
                        }
                    }
                    // The zone is applied after the instant is set, so the calendar keeps the
                    // instant and recomputes fields in that zone. For example, 1700000000000 ms is
                    // the 14th at 22:13:20 UTC but the 15th in "Asia/Kolkata" (+05:30). A string
                    // date, however, was already read in the default zone.
                    timezoneValue?.stringValue?.let { tz ->
                        cal.timeZone = TimeZone.getTimeZone(tz)
                    }
                    val day = cal.get(Calendar.DAY_OF_MONTH)
                    return TypedValue(intValue = day).also {
                        callback.invoke(null, it)
                    }
                }
            }

            method.getMonth != null -> {
                val dateValue = resolver.invoke(method.getMonth?.date)
                val timezoneValue = resolver.invoke(method.getMonth?.timezone)

                if (dateValue != null && dateValue.longValue == null && dateValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("date should be non-null long or string type", it)
                    }
                } else if (timezoneValue != null && timezoneValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("timezone should be non-null string type", it)
                    }
                } else {
                    val dateMillis = dateValue?.longValue
                    val dateString = dateValue?.stringValue
                    val cal = Calendar.getInstance()
                    when {
                        dateMillis != null -> {
                            cal.timeInMillis = dateMillis
                        }
                        dateString != null -> {
                            // Only the millisecond UTC pattern is tried here, with no format
                            // detection.
                            val parsedDate = SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                locale
                            ).parse(dateString) ?: Date()
                            cal.time = parsedDate
                        }
                    }
                    timezoneValue?.stringValue?.let { tz ->
                        cal.timeZone = TimeZone.getTimeZone(tz)
                    }
                    // Calendar.MONTH is zero-based, so +1 gives 1 to 12 (January is 1).
                    val month = cal.get(Calendar.MONTH) + 1
                    return TypedValue(intValue = month).also {
                        callback.invoke(null, it)
                    }
                }
            }

            method.getYear != null -> {
                val dateValue = resolver.invoke(method.getYear?.date)
                val timezoneValue = resolver.invoke(method.getYear?.timezone)
                if (dateValue != null && dateValue.longValue == null && dateValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("date should be non-null long or string type", it)
                    }
                } else if (timezoneValue != null && timezoneValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("timezone should be non-null string type", it)
                    }
                } else {
                    val dateMillis = dateValue?.longValue
                    val dateString = dateValue?.stringValue
                    val cal = Calendar.getInstance()
                    when {
                        dateMillis != null -> {
                            cal.timeInMillis = dateMillis
                        }

                        dateString != null -> {
                            val parsedDate = SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                locale
                            ).parse(dateString) ?: Date()
                            cal.time = parsedDate
                        }
                    }
                    timezoneValue?.stringValue?.let { tz ->
                        cal.timeZone = TimeZone.getTimeZone(tz)
                    }
                    val year = cal.get(Calendar.YEAR)
                    return TypedValue(intValue = year).also {
                        callback.invoke(null, it)
                    }
                }
            }

            method.addDays != null -> {
                val dateValue = resolver.invoke(method.addDays?.date)
                val daysValue = resolver.invoke(method.addDays?.days)

                if (dateValue != null && dateValue.longValue == null && dateValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("date should be non-null long or string type", it)
                    }
                } else if (daysValue?.intValue == null) {
                    return TypedValue().also {
                        callback.invoke("days should be non-null int type", it)
                    }
                } else {
                    val days = StringFormatter.toIntValue(daysValue)
                    val cal = Calendar.getInstance()
                    val dateMillis = dateValue?.longValue
                    val dateString = dateValue?.stringValue
                    when {
                        dateMillis != null -> {
                            cal.timeInMillis = dateMillis
                        }
                        dateString != null -> {
                            val matchedFormat = detectDateFormat(dateString)
                                ?: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            cal.time = SimpleDateFormat(matchedFormat, locale)
                                .parse(dateString) ?: Date()
                        }
                    }
                    // Calendar.add carries into month and year, so 30 January plus 3 days gives 2
                    // February. Negative days move backwards. No timezone is applied, so the
                    // default zone governs day boundaries.
                    cal.add(Calendar.DAY_OF_MONTH, days)
                    return TypedValue(longValue = cal.timeInMillis).also {
                        callback.invoke(null, it)
                    }
                }
            }

            method.formatDate != null -> {
                val dateValueMilliSeconds = resolver.invoke(method.formatDate?.date)?.longValue
                val dateValueIsoDateString = resolver.invoke(method.formatDate?.date)?.stringValue
                val format = resolver.invoke(method.formatDate?.format)?.stringValue
                val timezoneValue = resolver.invoke(method.formatDate?.timezone)

                if (dateValueMilliSeconds == null && dateValueIsoDateString == null) {
                    TypedValue().also {
                        callback.invoke("date should be non-null long or string type", it)
                    }
                } else if(format == null) {
                    TypedValue().also {
                        callback.invoke("format should be non-null string type", it)
                    }
                } else if (timezoneValue != null && timezoneValue.stringValue == null) {
                    TypedValue().also {
                        callback.invoke("timezone should be non-null string type", it)
                    }
                } else {
                    try {
                        var dateMillis = dateValueMilliSeconds
                        // Here a string date takes precedence over a long one, the reverse of the
                        // getDate, getMonth, getYear and addDays branches.
                        if (dateValueIsoDateString != null) {
                            val matchedFormat = detectDateFormat(dateValueIsoDateString)
                                ?: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            val parser = SimpleDateFormat(matchedFormat, locale)
                            // The string's wall time is read as UTC. The other branches parse in
                            // the default zone.
                            parser.timeZone = TimeZone.getTimeZone("UTC")
                            val parsedDate = parser.parse(dateValueIsoDateString) ?: return TypedValue()
                            dateMillis = parsedDate.time
                        }
                        val formatter = SimpleDateFormat(format, locale)
                        timezoneValue?.stringValue?.let { tz ->
                            formatter.timeZone = TimeZone.getTimeZone(tz)
                        }

                        // dateMillis is non-null here because the first check rejects input that
                        // has neither a long nor a string, and a string date always sets it.
                        TypedValue(stringValue = formatter.format(Date(dateMillis!!))).also {
                            callback.invoke(null, it)
                        }
                    } catch (e: Exception) {
                        // This catches bad output patterns (IllegalArgumentException) and
                        // unparseable strings. It reports with a null value, unlike the validation
                        // errors, which pass an empty TypedValue.
                        callback.invoke("Error formatting date: ${e.message}", null)
                        TypedValue()
                    }
                }
            }

            method.getFirstDateOfWeek != null -> {
                val dateInput = method.getFirstDateOfWeek?.date
                val outputFormat = resolver.invoke(method.getFirstDateOfWeek?.outputFormat)?.stringValue
                val weekStartDay = method.getFirstDateOfWeek?.weekStartDay
                // An empty outputFormat is rejected as well as a null one.
                if (outputFormat == null || outputFormat.isEmpty()) {
                    TypedValue().also {
                        callback.invoke("outputFormat should be a non-null string type", it)
                    }
                } else {
                    // A null result means the date input could not be read. Otherwise the casts
                    // require a Calendar first and a Locale second, and throw if either differs.
                    val result = parseDateInput(dateInput, resolver, locale)
                    if (result == null) {
                        TypedValue().also {
                            callback.invoke("Invalid date input", it)
                        }
                    } else {
                        val cal = result.first as Calendar
                        val dateLocale = result.second as Locale

                        // The 0-based weekStartDay maps onto Calendar's 1-based constants: 0 (or
                        // absent) gives SUNDAY (1), and 1 gives MONDAY (2).
                        cal.firstDayOfWeek = (weekStartDay?.value ?: 0) + 1
                        // Setting DAY_OF_WEEK to the first day moves back to the start of the week
                        // that contains the date. With a Monday start, a Wednesday becomes the
                        // preceding Monday. The time of day is kept.
                        cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
                        val sdf = SimpleDateFormat(outputFormat, dateLocale)
                        // The zone affects only how the result is printed. The week and month
                        // adjustments were made in the calendar's own zone.
                        resolver.invoke(dateInput?.timezone)?.stringValue?.let { tz ->
                            sdf.timeZone = TimeZone.getTimeZone(tz)
                        }
                        TypedValue(stringValue = sdf.format(cal.time)).also {
                            callback.invoke(null, it)
                        }
                    }
                }
            }

            method.getLastDateOfWeek != null -> {
                val dateInput = method.getLastDateOfWeek?.date
                val outputFormat = resolver.invoke(method.getLastDateOfWeek?.outputFormat)?.stringValue
                val weekStartDay = method.getLastDateOfWeek?.weekStartDay

                if (outputFormat == null || outputFormat.isEmpty()) {
                    TypedValue().also {
                        callback.invoke("outputFormat should be a non-null string type", it)
                    }
                } else {
                    val result = parseDateInput(dateInput, resolver, locale)
                    if (result == null) {
                        TypedValue().also {
                            callback.invoke("Invalid date input", it)
                        }
                    } else {
                        val cal = result.first as Calendar
                        val dateLocale = result.second as Locale
                        cal.firstDayOfWeek = (weekStartDay?.value ?: 0) + 1
                        cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
                        // Six days after the first day of the week is its last day. A Monday start
                        // therefore ends on Sunday.
                        cal.add(Calendar.DAY_OF_WEEK, 6)
                        val sdf = SimpleDateFormat(outputFormat, dateLocale)
                        resolver.invoke(dateInput?.timezone)?.stringValue?.let { tz ->
                            sdf.timeZone = TimeZone.getTimeZone(tz)
                        }

                        TypedValue(stringValue = sdf.format(cal.time)).also {
                            callback.invoke(null, it)
                        }
                    }
                }
            }

            method.getFirstDateOfMonth != null -> {
                val dateInput = method.getFirstDateOfMonth?.date
                val outputFormat = resolver.invoke(method.getFirstDateOfMonth?.outputFormat)?.stringValue

                if (outputFormat == null || outputFormat.isEmpty()) {
                    TypedValue().also {
                        callback.invoke("outputFormat should be a non-null string type", it)
                    }
                } else {
                    val result = parseDateInput(dateInput, resolver, locale)
                    if (result == null) {
                        TypedValue().also {
                            callback.invoke("Invalid date input", it)
                        }
                    } else {
                        val cal = result.first as Calendar
                        val dateLocale = result.second as Locale

                        // Only the day changes. The time of day from the input is kept.
                        cal.set(Calendar.DAY_OF_MONTH, 1)
                        val sdf = SimpleDateFormat(outputFormat, dateLocale)
                        resolver.invoke(dateInput?.timezone)?.stringValue?.let { tz ->
                            sdf.timeZone = TimeZone.getTimeZone(tz)
                        }
                        TypedValue(stringValue = sdf.format(cal.time)).also {
                            callback.invoke(null, it)
                        }
                    }
                }
            }

            method.getLastDateOfMonth != null -> {
                val dateInput = method.getLastDateOfMonth?.date
                val outputFormat = resolver.invoke(method.getLastDateOfMonth?.outputFormat)?.stringValue

                if (outputFormat == null || outputFormat.isEmpty()) {
                    TypedValue().also {
                        callback.invoke("outputFormat should be a non-null string type", it)
                    }
                } else {
                    val result = parseDateInput(dateInput, resolver, locale)
                    if (result == null) {
                        TypedValue().also {
                            callback.invoke("Invalid date input", it)
                        }
                    } else {
                        val cal = result.first as Calendar
                        val dateLocale = result.second as Locale
                        // The actual maximum follows month length and leap years. February gives
                        // 29 in 2024 and 28 in 2023.
                        val lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                        cal.set(Calendar.DAY_OF_MONTH, lastDay)
                        val sdf = SimpleDateFormat(outputFormat, dateLocale)
                        resolver.invoke(dateInput?.timezone)?.stringValue?.let { tz ->
                            sdf.timeZone = TimeZone.getTimeZone(tz)
                        }

                        TypedValue(stringValue = sdf.format(cal.time)).also {
                            callback.invoke(null, it)
                        }
                    }
                }
            }

            method.getDayOfWeek != null -> {
                val dateInput = method.getDayOfWeek?.date
                val result = parseDateInput(dateInput, resolver, locale)
                if (result == null) {
                    TypedValue().also {
                        callback.invoke("Invalid date input", it)
                    }
                } else {
                    val cal = result.first as Calendar
                    val dateLocale = result.second as Locale
                    // "EEEE" is the full day name in dateLocale, such as "Wednesday" for English.
                    val sdf = SimpleDateFormat("EEEE", dateLocale)
                    resolver.invoke(dateInput?.timezone)?.stringValue?.let { tz ->
                        sdf.timeZone = TimeZone.getTimeZone(tz)
                    }
                    TypedValue(
                        stringValue = sdf.format(cal.time)
                    ).also {
                        callback.invoke(null, it)
                    }
                }
            }

            else -> {
                // No date method is set. The callback is not invoked.
                null
            }
        }
    }
}
