/*
 * Binds a message into one text view inside an accent-colored bubble for three chat types. TEXT
 * takes its text from the chat's JSON, LAYOUT joins its entries into one line, and LOCATION shows
 * coordinates that open a map app when tapped. bindContent runs on a full bind and rebuilds the
 * text, link handling, click behavior and background. bindPartial runs for payload updates and
 * only re-animates the bubble corners to match the message's place in its group.
 */
package com.zoho.desk.conversation.chat.holder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil.Companion.applyBubbleBackground
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.desk.conversation.chat.util.LinkifyTransformationMethod
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum

internal class TextMessageViewHolder(view: View, actionListener: ZDChatActionsInterface) : BaseMessageViewHolder(view, actionListener) {

    private val messageTextView: TextView = container.findViewById(R.id.text_view)

    init {
        messageTextView.setLinkTextColor(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ON_PRIMARY))
    }


    override fun bindContent() {
        val inflater = LayoutInflater.from(itemView.context)
        val message = messageModel.message
        val chat = message.chat
        val layouts = message.layouts
        val isCarousel = message.layouts.any {
            it.arrangement == "carousel"
        }
        val context = itemView.context

        // A recycled holder may still carry a LOCATION tap listener, so the listener is cleared on
        // every bind and set again only for LOCATION.
        messageTextView.isClickable = true
        messageTextView.setOnClickListener(null)
        messageTextView.apply {
            // URLs in the text become tappable through the linkify transformation together with
            // LinkMovementMethod. The link color was already set once in init.
            transformationMethod = LinkifyTransformationMethod()
            movementMethod = LinkMovementMethod.getInstance()
        }

        when (chat.type) {
            "TEXT" -> {
                val jsonObject = ZDUtil.safeParseJson(chat.typeObject)
                messageTextView.text = jsonObject?.optString("message").orEmpty()
                messageTextView.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ON_PRIMARY))
                applyBubbleBackground(messageModel, messageTextView, ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT))
            }
            "LAYOUT" -> {
                // joinToString uses its default comma-and-space separator, so entries Yes and No
                // become Yes, No.
                val ss = layouts.joinToString { it.getMessageText() }
                val model = messageModel
                messageTextView.text = ss
                messageTextView.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ON_PRIMARY))
                val color = ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT)
                val layoutChat = model.message.chat
                // The bubble shape follows the message's place in its run: MIDDLE when it is
                // neither top nor bottom, FULL when it is both, otherwise TOP or BOTTOM. The
                // corners are animated rather than set directly, and the chat direction is passed
                // along.
                val bubbleType = when {
                    !model.isTop && !model.isBottom -> ZDColorUtil.BubbleType.MIDDLE
                    model.isTop && model.isBottom -> ZDColorUtil.BubbleType.FULL
                    model.isTop -> ZDColorUtil.BubbleType.TOP
                    model.isBottom -> ZDColorUtil.BubbleType.BOTTOM
                    else -> return
                }
                BubbleDrawableUtil.animateBubbleCorners(color, messageTextView, bubbleType, layoutChat.direction)
            }
            "LOCATION" -> {
                val jsonObject = ZDUtil.safeParseJson(chat.typeObject)
                // The text shows latitude, a comma, then longitude. A failed parse leaves only the
                // comma and space.
                messageTextView.text =
                    "${jsonObject?.optString("latitude").orEmpty()}, ${jsonObject?.optString("longitude").orEmpty()}"
                messageTextView.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ON_PRIMARY))
                messageTextView.setOnClickListener {
                    jsonObject?.let { json ->
                        val latitude = json.optString("latitude")
                        val longitude = json.optString("longitude")
                        // For example, latitude 1.5 and longitude 2.5 give geo:1.5,2.5?q=1.5,2.5,
                        // which repeats the point as the query.
                        val locationUri = "geo:$latitude,$longitude?q=$latitude,$longitude"

                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(locationUri)).apply {
                                // NEW_TASK lets the start succeed from a view context that is not
                                // an activity. If no map app is installed, the exception is caught
                                // and nothing happens.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            messageTextView.context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No installed app can show the location
                        }
                    }
                }
                applyBubbleBackground(messageModel, messageTextView, ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT))
            }
        }
    }

    /**
     * bindPayloads calls this instead of bindContent, so the text and listeners stay as they were
     * and only the corner shape is worked out again. For example, a model that is top but no
     * longer bottom now gets TOP instead of FULL.
     */
    override fun bindPartial() {
        val model = messageModel
        val color = ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT)
        val chat = model.message.chat
        val bubbleType = when {
            !model.isTop && !model.isBottom -> ZDColorUtil.BubbleType.MIDDLE
            model.isTop && model.isBottom -> ZDColorUtil.BubbleType.FULL
            model.isTop -> ZDColorUtil.BubbleType.TOP
            model.isBottom -> ZDColorUtil.BubbleType.BOTTOM
            else -> return
        }
        BubbleDrawableUtil.animateBubbleCorners(color, messageTextView, bubbleType, chat.direction)
    }

}
