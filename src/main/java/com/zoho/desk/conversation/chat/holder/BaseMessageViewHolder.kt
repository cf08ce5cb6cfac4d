/*
 * Base view holder for chat messages that runs each bind pass in a fixed order: it stores the
 * model, lets the subclass fill its content, sets the date, then refreshes the error row and the
 * name and time labels. bind fills the content in full through bindContent. bindPayloads calls
 * bindPartial for the content and repeats every other step. messageModel is the state each later
 * step reads, so both entry points assign it first.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.util.ZDDateUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDResourceUtil.ZDResourceName
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum

abstract class BaseMessageViewHolder(
    view: View,
    val actionListener: ZDChatActionsInterface
) : ErrorViewHolder(view) {

    /**
     * Only bind and bindPayloads assign this, so calling updateTimestamp or updateStatusView
     * before either throws an uninitialized lateinit error.
     */
    lateinit var messageModel: NewChatModel
        private set

    val container: ViewGroup = view.findViewById(R.id.container)
    protected val dateView: TextView = view.findViewById(R.id.date)
    protected val nameView: TextView = view.findViewById(R.id.name)

    init {
        with(dateView) {
            setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_SECONDARY))
        }

        with(nameView) {
            setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_SECONDARY))
            // The label is set once here, and binding only changes whether the name is shown.
            text = ZDResourceUtil.renderLabel(ZDResourceName.YOU)
        }
    }

    fun bind(model: NewChatModel) {
        messageModel = model
        val chat = model.message.chat
        bindContent()
        ZDUIUtil.setDate(dateView, chat)
        updateStatusView()
        updateTimestamp()
    }

    fun bindPayloads(payloads: MutableList<Any>, model: NewChatModel) {
        messageModel = model
        val chat = model.message.chat
        bindPartial()
        ZDUIUtil.setDate(dateView, chat)
        updateStatusView()
        updateTimestamp()
    }

    /**
     * This runs last in each bind pass, so the visibility and text it gives dateView are the ones
     * that stay. The name shows only on the top message of a group. The time shows only on the
     * bottom message or on a skipped one. An empty messageId gives blank text, status SUBMITTED
     * gives the sending label plus three dots, and anything else formats createdTime, so 14:05
     * shows as 02:05 PM.
     */
    fun updateTimestamp() {
        val chat = messageModel.message.chat

        nameView.visibility = if (messageModel.isTop) View.VISIBLE else View.GONE
        dateView.visibility = if (messageModel.isBottom || ZDSkipUtil.isSkipped(messageModel)) View.VISIBLE else View.GONE


        dateView.text = when{
            chat.messageId.isEmpty()-> ""
            chat.status == "SUBMITTED"-> "${ZDResourceUtil.renderLabel(ZDResourceName.SENDING)}..."
            else -> {
                ZDDateUtil.convertMillisToString(chat.createdTime, "hh:mm a")
            }
        }
    }

    fun updateStatusView() {
        val inflater = LayoutInflater.from(itemView.context)
        val chat = messageModel.message.chat
        // Only status ERROR shows the error row, with the chat text as its message and a retry
        // listener tied to this holder. errorMessageView is nullable, so every access uses a safe
        // call.
        val isError = chat.status == "ERROR"

        if (isError) {
            errorMessageView?.visibility = View.VISIBLE
            errorMessageView?.text = chat.message
            errorMessageView?.setOnClickListener(MessageRetryClickListener(this, inflater))
        } else {
            errorMessageView?.visibility = View.GONE
        }
    }

    protected abstract fun bindContent()

    protected abstract fun bindPartial()
}
