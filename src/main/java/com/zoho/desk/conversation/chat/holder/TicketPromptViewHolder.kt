/*
 * Renders a prompt whose button reads either a chat-with-agent or a submit-ticket label. The
 * constructor sets button and text colors once per holder. bindContent shapes the bubble on the
 * container and shows the payload's "message" HTML as trimmed text. It also asks the action
 * listener for the SalesIQ configuration, and the callback picks the button and hint labels. The
 * submit button goes to TicketPromptClickListener with this holder.
 */
package com.zoho.desk.conversation.chat.holder

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView

import com.google.android.material.button.MaterialButton


import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil

internal class TicketPromptViewHolder(
    view: View,
    actionListener: ZDChatActionsInterface
) : BaseChatViewHolder(view, actionListener) {

    private val textView: TextView = itemView.findViewById(R.id.text)
    private val hintView = itemView.findViewById<TextView>(R.id.hint)
    private val submitButton = itemView.findViewById<MaterialButton>(R.id.submit_ticket)

    /**
     * This styling runs once per holder, not once per bind, because it does not depend on the
     * message.
     */
    init {
        with(submitButton) {
            rippleColor = null
            setTextColor(
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY)
            )
            // MaterialButton takes cornerRadius in pixels, so this is 15px whatever the screen
            // density.
            cornerRadius = 15
            setBackgroundColor(
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
            )
        }
        textView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        hintView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
    }

    override fun bindContent() {
        val messageModel = messageModel
        val backgroundColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR)
        with(messageModel.message.chat) {
            when {
                messageModel.isTop && messageModel.isBottom -> {
                    BubbleDrawableUtil.animateBubbleCorners(
                        backgroundColor, container, ZDColorUtil.BubbleType.FULL,
                        direction
                    )
                }

                messageModel.isTop -> {
                    BubbleDrawableUtil.animateBubbleCorners(
                        backgroundColor, container, ZDColorUtil.BubbleType.TOP,
                        direction
                    )
                }

                messageModel.isBottom -> {
                    BubbleDrawableUtil.animateBubbleCorners(
                        backgroundColor, container, ZDColorUtil.BubbleType.BOTTOM,
                        direction
                    )
                }

                !messageModel.isTop && !messageModel.isBottom -> {
                    BubbleDrawableUtil.animateBubbleCorners(
                        backgroundColor, container, ZDColorUtil.BubbleType.MIDDLE,
                        direction
                    )
                }
            }

            val json = ZDUtil.safeParseJson(typeObject)
            // Labels are set only inside this callback. An enabled SalesIQ result gives the agent
            // labels. Any other result, including a different data type or a disabled flag, gives
            // the ticket labels.
            actionListener.onDataFetch(ZDChatQuery.SalesIqConfig(sessionId, messageId)) {
                if (it is ZDChatData.SalesIqEnabled && it.isEnabled) {
                    submitButton.text =
                        ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_AGENT)
                    hintView.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.ASK_AGENT)
                } else {
                    submitButton.text =
                        ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT_TICKET)
                    hintView.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT_AS_TICKET)
                }
            }

            // From API 24 the text goes through the legacy HTML mode. Older releases use the single-argument
            // Html.fromHtml, deprecated from N onward.
            val spannedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A missing payload or field becomes "", which yields empty text.
                Html.fromHtml(json?.optString("message") ?: "", Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(json?.optString("message") ?: "")
            }

            // Trimming removes leading and trailing whitespace, such as the trailing line breaks
            // Html.fromHtml can leave after block tags.
            textView.text = spannedText.trim()

            submitButton.setOnClickListener(
                TicketPromptClickListener(
                    this@TicketPromptViewHolder
                )
            )

        }
    }

    /**
     * A payload rebind changes nothing here. Unlike TextViewHolder, the bubble shape is not
     * refreshed.
     */
    override fun bindPayloadContent() {

    }
}
