package com.zoho.desk.conversation.chat.holder.columnholder

import com.zoho.desk.conversation.chat.util.UserInputDispatcher
import datepicker.DatePickerDialog
import datepicker.DateSetListener
import java.util.Locale

/**
 * Date picked for a [DateTimeViewHolder]: shows it in [displayFormat] (without its time part) and sends
 * "date time zone" once all three are set.
 */
class DateTimeDateSetListener(private val target: DateTimeViewHolder, private val displayFormat: String?) : DateSetListener {
    override fun onDateSet(dialog: DatePickerDialog, year: Int, month: Int, dayOfMonth: Int) {
        val holder = target
        // month stays zero-based here, matching Calendar.set.
        holder.calendar.set(year, month, dayOfMonth)
        val locale = Locale.US
        // Locale.US keeps the digits ASCII whatever the device locale; month 0 becomes "01", day 5
        // becomes "05".
        val monthText = String.format(locale, "%02d", month + 1)
        val dayText = String.format(locale, "%02d", dayOfMonth)
        val dateFormat = displayFormat
        val date = if (dateFormat != null) {
            dateFormat.replace("yyyy", year.toString(), false)
                .replace("MM", monthText, false)
                .replace("dd", dayText, false)
                .replace(" hh:mm a", "", false)
        } else {
            // A null format clears the date view and leaves tempDate empty.
            null
        }
        holder.dateView.setText(date)
        val tempDate = holder.tempDate
        tempDate.set(date ?: "")
        // Send the value once date, time and zone are all chosen
        if (!tempDate.get().isNullOrEmpty()) {
            val tempTime = holder.tempTime
            if (tempTime.get()!!.isNotEmpty()) {
                val tempZone = holder.tempZone
                if (tempZone.get()!!.isNotEmpty()) {
                    val dateTime = "${tempDate.get()} ${tempTime.get()} ${tempZone.get()}"
                    UserInputDispatcher.dispatchUserInput(holder.actionListener, holder.chatModel!!, holder.layout!!, dateTime)
                }
            }
        }
    }
}
