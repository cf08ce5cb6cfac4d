/*
 * Takes a time from the picker, stores the hour and minute in the holder's calendar, formats the
 * time with ZDDateUtil.convertTimeString, and both shows it and saves it in tempTime. When
 * tempDate, tempTime and tempZone are all non-empty, it joins them and sends the result through
 * UserInputDispatcher. The date listener runs the same check, so whichever piece is set last sends
 * the value.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import app.timepicker.TimePickerDialog
import app.timepicker.TimeSetListener
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.util.UserInputDispatcher
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDDateUtil
import java.util.Calendar
import java.util.Locale

/**
 * Time picked for a [DateTimeViewHolder]: shows it and sends "date time zone" once all three are set.
 */
class DateTimeTimeSetListener(private val target: DateTimeViewHolder) : TimeSetListener {
    override fun onTimeSet(dialog: TimePickerDialog, hourOfDay: Int, minute: Int) {
        val viewHolder = target
        viewHolder.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        viewHolder.calendar.set(Calendar.MINUTE, minute)
        // The hour and minute are zero-padded 24-hour values. For example, 9 and 5 give "09:05"
        // before conversion.
        val hourStr = java.lang.String.format(Locale.US, "%02d", hourOfDay)
        val minStr = java.lang.String.format(Locale.US, "%02d", minute)
        val timeStr = String.format("%1\$s:%2\$s", hourStr, minStr)
        val formattedTime = ZDDateUtil.convertTimeString(timeStr)
        viewHolder.timeView.setText(formattedTime)
        viewHolder.tempTime.set(formattedTime)
        // tempDate and tempZone must hold non-null strings, possibly empty, or the !! throws.
        val isDateStored =
            viewHolder.tempDate.get()!!.length > 0 && viewHolder.tempTime.get()!!.length > 0 && viewHolder.tempZone.get()!!.length > 0
        if (isDateStored) {
            // The three parts are joined by single spaces, in the order date, time, zone.
            val combinedValue = viewHolder.tempDate.get() + " " + viewHolder.tempTime.get() + " " + viewHolder.tempZone.get()
            val chatModel: NewChatModel = viewHolder.chatModel!!
            val layout: Layout = viewHolder.layout!!
            UserInputDispatcher.dispatchUserInput(viewHolder.actionListener, chatModel, layout, combinedValue)
        }
    }
}
