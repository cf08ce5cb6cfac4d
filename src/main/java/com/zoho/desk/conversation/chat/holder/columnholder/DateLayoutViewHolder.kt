package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDDateUtil
import com.zoho.desk.conversation.util.ZDUtil

import java.util.Calendar

/**
 * Binds a date layout. calendar keeps the last set date, and each bound or picked value is
 * reported through actionListener.
 */
class DateLayoutViewHolder(
    view: View,
    @JvmField val actionListener: ZDChatActionsInterface
) : RecyclerView.ViewHolder(view) {

    @JvmField
    var chatLayout: ChatLayout? = null

    @JvmField
    var layout: Layout? = null

    @JvmField
    var chatModel: NewChatModel? = null

    @JvmField
    val dateText: TextView = itemView.findViewById(R.id.date)

    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    /**
     * Shows the stored value and restores the calendar from it, or, when no value is stored yet,
     * shows today's date in the content's {@code displayFormat} and reports it as user input.
     */
    fun bindDate(layout: Layout) {
        // Unparseable content gives null, and the format then falls back to an empty string.
        val layoutJson = ZDUtil.safeParseJson(layout.content)
        chatModel!!.message.chat
        val clickable = chatModel!!.isClickable
        // A non-clickable message disables the date text.
        dateText.isEnabled = clickable
        dateText.isClickable = clickable
        // An empty value gets today's date, reported at once so the layout always holds a value.
        if (chatLayout!!.value.isEmpty()) {
            val value: String = ZDDateUtil.getFormattedDate(
                layoutJson?.optString("displayFormat", "dd/MM/yyyy") ?: ""
            )
            dateText.text = value
            mapOf("layoutId" to layout.id, "value" to value)
            actionListener.onAction(
                ZDChatAction.UserInput(
                    ChatAdapterUtils.getSessionId(chatModel!!),
                    ChatAdapterUtils.messageIdOf(chatModel!!), layout.id,
                    value
                )
            )
        } else {
            dateText.text = chatLayout!!.value
            // Reconstruct the calendar state from the previously picked value so the picker
            // opens at the user's prior choice. Indices come from splitting both the
            // format string and the value on "/" so dd/MM/yyyy and MM/dd/yyyy both work.
            val splitDate: List<String> =
                (layoutJson?.optString("displayFormat", "dd/MM/yyyy") ?: "").split("/")
            // The format must have yyyy, MM and dd each as its own "/" part, and the value must
            // have the same parts. Otherwise indexOf gives -1 or the split is short, and the
            // calendar keeps its date while the stored value is still shown.
            val yearIndex: Int = splitDate.indexOf("yyyy")
            val monthIndex: Int = splitDate.indexOf("MM")
            val dateIndex: Int = splitDate.indexOf("dd")
            val valueList = chatLayout!!.value.split("/")
            // Under dd/MM/yyyy the indexes are 2, 1 and 0. A month part "03" is set as 2, because
            // Calendar months are zero-based.
            try {
                calendar.set(
                    valueList[yearIndex].toInt(),
                    valueList[monthIndex].toInt() - 1, valueList[dateIndex].toInt()
                )
            } catch (ignored: Exception) { }
        }
    }
}
