/*
 * Builds date and time picker dialogs that start from a Calendar's fields and are colored from
 * ZDThemeUtil. It also converts between fixed timestamp patterns and display strings. The parse
 * helpers return an empty string whenever input is null or cannot be parsed. The current-date
 * helpers format the device clock in its default time zone through Android's DateFormat.
 */
package com.zoho.desk.conversation.util

import android.app.AlertDialog
import android.content.Context
import android.text.format.DateFormat
import com.zoho.gc.gc_base.ZDThemeUtil
import datepicker.DatePickerDialog
import datepicker.DateSetListener
import app.timepicker.TimePickerDialog
import app.timepicker.TimeSetListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ZDDateUtil {
    fun getDatePickerDialog(context: Context?, calendar: Calendar, dateSetListener: DateSetListener): DatePickerDialog {
        // Calendar.MONTH is zero-based and is passed to the dialog unchanged.
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // The context must be non-null; the !! throws NullPointerException otherwise.
        val datePickerDialog = DatePickerDialog(context!!, dateSetListener, year, month, day)
        datePickerDialog.setAccentColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        datePickerDialog.setWindowBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR))
        datePickerDialog.selectionColorOverride = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)
        datePickerDialog.setNavigationColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        // Date cells use the accent color with an alpha factor of 0.2 rather than the full accent.
        datePickerDialog.dateColorOverride = ZDThemeUtil.getColorWithAlpha(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT, 0.2f)
        return datePickerDialog
    }


    fun getTimePickerDialog(context: Context?, calendar: Calendar, timeSetListener: TimeSetListener): TimePickerDialog {
        // HOUR_OF_DAY is 0 to 23, so a calendar set to 3 PM passes 15.
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(context!!, timeSetListener, hour, minute)

        timePickerDialog.setAccentColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        timePickerDialog.setWindowBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR))
        timePickerDialog.setLeftBubbleColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR))
        timePickerDialog.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        timePickerDialog.setButtonTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY))

        return timePickerDialog
    }

    fun getDefaultLocale(): Locale {
        return Locale.getDefault()
    }


    /**
     * Despite the parameter name, the input is an ISO-style UTC timestamp text, not a number of
     * milliseconds. A null input is parsed as "", which throws ParseException and yields ""; a
     * null format also yields "".
     */
    fun convertMillisToString(milliSeconds: String?, format: String?): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        // The 'Z' in the pattern is a quoted literal, not a zone designator, so this line is what
        // makes the parser read the text as GMT.
        simpleDateFormat.timeZone =
            TimeZone.getTimeZone("GMT")
        return try {
            val date = simpleDateFormat.parse(milliSeconds ?: "")
            // The output formatter keeps the default time zone, so the result is shown in the
            // device's local time.
            if (date != null && format != null) SimpleDateFormat(
                format,
                Locale.ENGLISH
            ).format(date) else ""
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Reads a 24-hour "HH:mm" string and reformats it as 12-hour time with an uppercase marker, so
     * "14:05" becomes "02:05 PM". Null or unparsable input returns "".
     */
    fun convertTimeString(serverDate: String?): String {
        val sdf = SimpleDateFormat(
            "HH:mm",
            getDefaultLocale()
        )
        val date: Date? = try {
            sdf.parse(serverDate ?: "")
        } catch (e: ParseException) {
            return ""
        }
        if (date == null) {
            return ""
        }
        // The Calendar uses the same default zone as the parser, so the hour and minute come back
        // unchanged.
        val cal = Calendar.getInstance()
        cal.time = date
        return DateFormat.format("hh:mm aa", cal).toString().uppercase()
    }

    fun getAlertDialog(context: Context?): AlertDialog.Builder{
        return AlertDialog.Builder(context)
    }

    fun getCurrentDate() : String{
        return DateFormat.format("dd/MM/yyyy", Date().time).toString()
    }

    fun getCurrentTime() : String{
        // Uppercasing makes the am/pm marker uppercase whatever case the locale produces.
        return DateFormat.format("hh:mm a", Date().time).toString().uppercase()
    }

    fun getFormattedDate(format : String) : String{
        return DateFormat.format(format, Date().time).toString()
    }

}
