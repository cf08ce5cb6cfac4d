/*
 * Renders a plain chat text message in a bubble whose shape follows the message's place in a run.
 * bindContent drops the container's first child when there is more than one. For TEXT or TICKET
 * chats it fills textView from the payload's "message" field and picks the bubble type, then turns
 * on link handling. bindPayloadContent repeats only the bubble-type choice, so a payload rebind
 * reshapes the bubble without resetting the text.
 */
package com.zoho.desk.conversation.chat.holder

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.desk.conversation.chat.util.LinkifyTransformationMethod
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil

internal class TextViewHolder(
    view: View,
    actionListener: ZDChatActionsInterface
) : BaseChatViewHolder(view, actionListener) {

    private val textView: TextView = itemView.findViewById(R.id.text)

    override fun bindContent() {
        with(container) {
            // Only the view at index 0 is removed, and only when there are two or more children. A
            // container with a single child keeps it.
            if (childCount > 1) {
                removeViewAt(0)
            }
            background = null


            val messageModel = messageModel
            val message = messageModel.message
            val chat = message.chat
            val json = ZDUtil.safeParseJson(chat.typeObject)
            // If the type is neither TEXT nor TICKET, or the payload lacks "message", this bind
            // leaves the text and the bubble as they already are.
            if ((chat.type == "TEXT" || chat.type == "TICKET") && json != null && json.has(
                    "message"
                )
            ) {
                textView.text = json.optString("message")
                textView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                val backgroundColor =
                    ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR)
                // Here the bubble goes on textView, not the container. For example, isTop false
                // and isBottom true gives BOTTOM. The final branch is always true when reached.
                when {
                    messageModel.isTop && messageModel.isBottom -> {
                        BubbleDrawableUtil.animateBubbleCorners(
                            backgroundColor,
                            textView,
                            ZDColorUtil.BubbleType.FULL,
                            chat.direction
                        )
                    }

                    messageModel.isTop -> {
                        BubbleDrawableUtil.animateBubbleCorners(
                            backgroundColor,
                            textView,
                            ZDColorUtil.BubbleType.TOP,
                            chat.direction
                        )
                    }

                    messageModel.isBottom -> {
                        BubbleDrawableUtil.animateBubbleCorners(
                            backgroundColor,
                            textView,
                            ZDColorUtil.BubbleType.BOTTOM,
                            chat.direction
                        )
                    }

                    !messageModel.isTop && !messageModel.isBottom -> {
                        BubbleDrawableUtil.animateBubbleCorners(
                            backgroundColor,
                            textView,
                            ZDColorUtil.BubbleType.MIDDLE,
                            chat.direction
                        )
                    }
                }
            }
            // Links are set up on every bind, whichever branch ran. LinkMovementMethod is what
            // lets link spans in a TextView respond to taps.
            textView.transformationMethod = LinkifyTransformationMethod()
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    /**
     * Uses the same flag-to-bubble table as bindContent. The two must stay in step, or a payload
     * rebind would change the shape a full bind chose.
     */
    override fun bindPayloadContent() {
        val messageModel = messageModel
        val backgroundColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR)
        with(messageModel.message.chat) {
            when {
                messageModel.isTop && messageModel.isBottom -> {
                    BubbleDrawableUtil.animateBubbleCorners(
                        backgroundColor, textView, ZDColorUtil.BubbleType.FULL,
                        direction
                    )
                }

                messageModel.isTop -> {
                    BubbleDrawableUtil.animateBubbleCorners(
                        backgroundColor, textView, ZDColorUtil.BubbleType.TOP,
                        direction
                    )
                }

                messageModel.isBottom -> {
                    BubbleDrawableUtil.animateBubbleCorners(
                        backgroundColor, textView, ZDColorUtil.BubbleType.BOTTOM,
                        direction
                    )
                }

                !messageModel.isTop && !messageModel.isBottom -> {
                    BubbleDrawableUtil.animateBubbleCorners(
                        backgroundColor, textView, ZDColorUtil.BubbleType.MIDDLE,
                        direction
                    )
                }
            }
        }
    }
}
