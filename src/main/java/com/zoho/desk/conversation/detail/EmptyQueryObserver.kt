/*
 * Runs when the activity's messages change, but only while the search query is an empty string and
 * the message is non-null. It wraps the message for the adapter, applies the activity's clickable
 * flag, updates the multi-select hint from the layouts' actions, then refreshes the activity
 * title.
 */
package com.zoho.desk.conversation.detail

import android.view.View
import android.widget.TextView
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil

class EmptyQueryObserver(
    private val activity: ZDViewAllActivity,
    private val hintView: TextView
) : Function1<Message?, Unit> {

    override fun invoke(item: Message?) {
        val searchQuery =
            activity.viewModel.searchQuery.value
        if (searchQuery != null && searchQuery.isEmpty() && item != null) {
            val message = NewChatModel.OutMessage(item)
            message.isClickable = activity.clickable
            activity.adapter.submitData(message)
            // Each non-SKIP layout overwrites the hint visibility, so the last one decides it:
            // [SELECT_X, SKIP] leaves the hint visible. A layout with unparseable content hides
            // it, and if every layout is SKIP the visibility is left unchanged.
            message.message.layouts.forEach { layout ->
                val jsonObject = ZDUtil.safeParseJson(layout.content)
                if (jsonObject?.optString("action") == "SKIP")
                    return@forEach
                val action = jsonObject?.optString("action")
                hintView.visibility =
                    if (action?.startsWith("SELECT") == true) View.VISIBLE else View.GONE
            }
            activity.updateTitle(message)
        }
    }
}
