/*
 * Binds a three-part date, time and time zone input inside a chat row. bindDateTime reads the
 * stored answer in mChatLayout.value. When that answer is empty, it builds defaults from the
 * layout's JSON content and the current time instead, then styles each view the same way. The
 * three pieces are kept in tempDate, tempTime and tempZone so that DialogClickListener can replace
 * the zone later and rebuild the combined answer. When the stored answer is empty and all three
 * defaults are non-empty, binding itself dispatches that combined answer.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.desk.conversation.chat.util.UserInputDispatcher
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDDateUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

class DateTimeViewHolder(view: View, val actionListener: ZDChatActionsInterface) : RecyclerView.ViewHolder(view) {

    val dateView: TextView = itemView.findViewById(R.id.date)
    val timeView: TextView = itemView.findViewById(R.id.time)
    val dateTimeLayout: ConstraintLayout = itemView.findViewById(R.id.date_time)
    val timeZoneView: TextView = itemView.findViewById(R.id.time_zone)
    /**
     * These start as empty strings, so the all-filled checks fail until each piece has been set.
     */
    val tempZone: AtomicReference<String?> = AtomicReference("")
    val tempDate: AtomicReference<String?> = AtomicReference("")
    val tempTime: AtomicReference<String?> = AtomicReference("")
    var mChatLayout: ChatLayout? = null
    var chatModel: NewChatModel? = null
    var layout: Layout? = null
    var parts: Array<String> = emptyArray()
    /**
     * Both are filled from the stored answer during binding: calendar gets the parsed date, and
     * timeCalendar gets the hour, minute and half of day.
     */
    val calendar: Calendar = Calendar.getInstance()
    val timeCalendar: Calendar = Calendar.getInstance()

    fun bindDateTime() {
        // A stored answer is read by position: parts[0] is the date, parts[1] the time, parts[2]
        // AM or PM, and parts[3] and parts[4] the zone. An empty value splits to one empty token,
        // which only the non-empty branches would read.
        parts = mChatLayout!!.value.split(" ").toTypedArray()

        // Time zone picker
        if (mChatLayout!!.value.isEmpty()) {
            val contentJson = ZDUtil.safeParseJson(layout!!.content)
            val defaultZoneId = contentJson?.optString("defaultTimeZone", "")
            tempZone.set(defaultZoneId)
            timeZoneView.text = defaultZoneId
        } else {
            try {
                // A value with fewer than five tokens throws here and the exception is swallowed,
                // leaving the view's earlier text, which the next line copies into tempZone.
                timeZoneView.text = parts[3] + " " + parts[4]
            } catch (ignored: Exception) { }
            tempZone.set(timeZoneView.text.toString())
        }
        timeZoneView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_ic_time_zone, 0, 0, 0)
        val bgColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND)
        val textColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)
        timeZoneView.setTextColor(textColor)
        BubbleDrawableUtil.applyStrokeSelectorBackground(bgColor, bgColor, bgColor, timeZoneView)
        val hintColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT)
        ZDUIUtil.setTextViewDrawableColor(timeZoneView, hintColor)

        // Date picker
        val contentJson = ZDUtil.safeParseJson(layout!!.content)
        if (mChatLayout!!.value.isEmpty()) {
            // The display format's time suffix is stripped to get a date-only format, e.g. the
            // fallback "dd/MM/yyyy hh:mm a" becomes "dd/MM/yyyy". When the content does not parse,
            // the date stays empty.
            var dateFormat: String? = contentJson?.optString("displayFormat", "dd/MM/yyyy hh:mm a")
            var dateStr = dateFormat?.replace(" hh:mm a", "")?.let { ZDDateUtil.getFormattedDate(it) } ?: ""
            dateView.text = dateStr
            tempDate.set(dateStr)
        } else {
            try {
                dateView.text = parts[0]
                var dateFormat: String? = contentJson?.optString("displayFormat", "dd/MM/yyyy hh:mm a")
                dateFormat = dateFormat?.replace(" hh:mm a", "") ?: ""
                // If parsing fails, the exception is swallowed after the date text is already
                // shown, so tempDate still takes parts[0].
                UserInputDispatcher.parseDateIntoCalendar(calendar, dateFormat, parts[0])
            } catch (ignored: Exception) { }
            tempDate.set(dateView.text.toString())
        }
        dateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_ic_date, 0, 0, 0)
        dateView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        BubbleDrawableUtil.applyStrokeSelectorBackground(bgColor, bgColor, bgColor, dateView)
        ZDUIUtil.setTextViewDrawableColor(dateView, hintColor)

        // Time picker
        if (mChatLayout!!.value.isEmpty()) {
            val currentTime = ZDDateUtil.getCurrentTime()
            timeView.text = currentTime
            tempTime.set(currentTime)
        } else {
            try {
                timeView.text = parts[1] + " " + parts[2]
                val timeParts = parts[1].split(":")
                // Hour, minute and half of day are set, and Calendar.HOUR is the 12-hour field. For
                // example, "09:15 PM" sets hour 9, minute 15 and PM.
                timeCalendar.set(Calendar.HOUR, timeParts[0].toInt())
                timeCalendar.set(Calendar.MINUTE, timeParts[1].toInt())
                timeCalendar.set(Calendar.AM_PM, if (parts[2].equals("PM", ignoreCase = true)) Calendar.PM else Calendar.AM)
            } catch (ignored: Exception) { }
            tempTime.set(timeView.text.toString())
        }
        timeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_ic_clock, 0, 0, 0)
        timeView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        BubbleDrawableUtil.applyStrokeSelectorBackground(bgColor, bgColor, bgColor, timeView)
        ZDUIUtil.setTextViewDrawableColor(timeView, hintColor)

        // Submit combined result if no value is set yet and all fields are filled
        if (mChatLayout!!.value.isEmpty() && tempTime.get()!!.isNotEmpty() && tempDate.get()!!.isNotEmpty() && tempZone.get()!!.isNotEmpty()) {
            // The pieces are joined with single spaces in the same order they are read. For a time
            // like "09:15 PM" and a two-word zone, the result splits back into the five parts used
            // above.
            val combined = tempDate.get() + " " + tempTime.get() + " " + tempZone.get()
            UserInputDispatcher.dispatchUserInput(actionListener, chatModel!!, layout!!, combined)
        }
    }
}
