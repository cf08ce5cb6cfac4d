/*
 * Date input helpers. One reports a chosen value to the action listener as a UserInput action. The
 * other copies a slash-separated date string into a Calendar, taking the field order from its
 * format.
 */
package com.zoho.desk.conversation.chat.util

import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.Layout
import java.util.Calendar

abstract class UserInputDispatcher {
    companion object {
        fun dispatchUserInput(actionListener: ZDChatActionsInterface, messageModel: NewChatModel, layoutDetail: Layout, date: String) {

            val data = mapOf<String, Any?>(
                "layoutId" to layoutDetail.id,
                "value" to date
            )

            // Session and message ids come from the model; the layout id doubles as the button id.
            actionListener.onAction(
                ZDChatAction.UserInput(
                    sessionId = ChatAdapterUtils.getSessionId(messageModel),
                    messageId = ChatAdapterUtils.messageIdOf(messageModel),
                    buttonId = layoutDetail.id,
                    value = date
                )
            )

        }


        /**
         * The format must contain yyyy, MM and dd and split on "/" like the value, or indexOf
         * gives -1 and indexing throws. For "MM/dd/yyyy" the month comes from part 0, the day from
         * part 1 and the year from part 2.
         */
        fun parseDateIntoCalendar(calendar: Calendar, dateFormat: String, displayValue: String) {
            val splittedFormat = dateFormat.split("/")
            val yearIndex = splittedFormat.indexOf("yyyy")
            val monthIndex = splittedFormat.indexOf("MM")
            val dayIndex = splittedFormat.indexOf("dd")

            val splittedValue = displayValue.split("/")
            val year = splittedValue[yearIndex].toInt()
            // Calendar months are zero-based, so a displayed 1 becomes 0.
            val month = splittedValue[monthIndex].toInt() - 1
            val date = splittedValue[dayIndex].toInt()

            // Only year, month and day change; time-of-day fields keep their earlier values.
            calendar.set(year, month, date)

        }
    }
}
