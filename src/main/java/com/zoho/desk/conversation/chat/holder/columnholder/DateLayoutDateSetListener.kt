/*
 * Takes a date from the picker, stores it in the holder's calendar and writes it into the layout's
 * display format. It then shows the text and sends it as a ZDChatAction.UserInput for the layout.
 * The format arrives as first and the layout as second.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.pojo.Layout
import datepicker.DatePickerDialog
import datepicker.DateSetListener
import java.util.Locale

/**
 * Date-set listener of a [DateLayoutViewHolder]: fills the picked date into the layout's display
 * format and reports it as the user's input.
 */
class DateLayoutDateSetListener(
    @JvmField val owner: DateLayoutViewHolder,
    @JvmField val first: String?,
    @JvmField val second: Layout
) : DateSetListener {

    override fun onDateSet(zdDatePickerDialog: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val holder = owner as DateLayoutViewHolder
        val layoutDetail = second as Layout
        holder.calendar.set(year, monthOfYear, dayOfMonth)
        // monthOfYear counts from zero, so it is shifted by one and padded to two digits. For
        // example, 0 becomes "01", and a dayOfMonth of 7 becomes "07".
        val month = String.format(Locale.US, "%02d", monthOfYear + 1)
        val date = String.format(Locale.US, "%02d", dayOfMonth)
        val displayFormat = first as String?
        // Substitutes the picked date into the layout's display format
        var value = displayFormat?.replace("yyyy", year.toString(), false)
        // The replacements are case-sensitive, so tokens such as "mm" or "DD" in the format stay
        // as written.
        value = value?.replace("MM", month, false)
        value = value?.replace("dd", date, false)
        // With a null format, the text is empty, and that empty value is still shown and sent.
        val text = value ?: ""
        holder.dateText.text = text
        val chatModel = holder.chatModel!!
        mapOf("layoutId" to layoutDetail.id, "value" to text)
        holder.actionListener.onAction(
            ZDChatAction.UserInput(
                ChatAdapterUtils.getSessionId(chatModel),
                ChatAdapterUtils.messageIdOf(chatModel), layoutDetail.id,
                text
            )
        )
    }
}
