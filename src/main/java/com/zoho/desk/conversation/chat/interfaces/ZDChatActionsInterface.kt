/*
 * Contract a chat host implements: it receives user actions, answers data queries through a
 * callback, and may return a custom view holder for a view type, or null.
 */
package com.zoho.desk.conversation.chat.interfaces

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery

interface ZDChatActionsInterface {
    fun onAction(chatAction: ZDChatAction)

    fun onDataFetch(chatQuery: ZDChatQuery, callback: (ZDChatData) -> Unit)

    fun getCustomHolder(
        parent: ViewGroup,
        viewType: Int,
        actionListeners: ZDChatActionsInterface
    ): RecyclerView.ViewHolder?
}
