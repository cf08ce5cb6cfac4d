/*
 * Holds a RecyclerView row's location TextView, looked up once at construction, plus a mutable
 * chat model slot; the holder itself never writes the text or the model.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface

class LocationColumnHolder(
    itemView: View,
    val actionListener: ZDChatActionsInterface
) : RecyclerView.ViewHolder(itemView) {

    val locationView = itemView.findViewById<TextView>(R.id.location)
    var chatModel: NewChatModel? = null
}
