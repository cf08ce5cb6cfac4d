/*
 * Renders a LAYOUT chat message in a left bubble. Each layout entry is parsed from JSON and goes
 * either to a plain text view for TEXT or to a rich text editor for HTML. bindContent first hides
 * both views and clears the container background, because a recycled holder may still show an
 * earlier message. Payload updates only change the date's visibility.
 */
package com.zoho.desk.conversation.chat.holder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil.Companion.applyBubbleBackground
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.ZDRichTextEditor
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.LinkTouchMethod
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum

internal class LayoutMessageViewHolder(view: View, actionListener: ZDChatActionsInterface) :
    BaseChatViewHolder(view, actionListener) {

    /**
     * The cast throws ClassCastException if the container is not a ConstraintLayout. The container
     * override below returns this same instance.
     */
    private val layoutContainer = super.container as ConstraintLayout
    private val textView: TextView = itemView.findViewById(R.id.text_view)
    private val richTextEditor: ZDRichTextEditor = itemView.findViewById(R.id.message)


    init {
        richTextEditor.setOnEditListener(LeftBubbleEditorListener(richTextEditor))
    }

    override fun bindContent() {
        textView.visibility = View.GONE
        richTextEditor.visibility = View.GONE
        layoutContainer.background = null
        richTextEditor.setBackgroundColor(Color.TRANSPARENT)

        val model = messageModel
        val chat = model.message.chat
        val layouts = model.message.layouts

        if (chat.type == "LAYOUT") {
            textView.setBackgroundColor(ZDThemeUtil.getColor(ZDColorEnum.LEFT_BUBBLE_COLOR))
            // Every TEXT or HTML entry rewrites the same two views, so when there are several
            // entries the last one decides which view is visible. For example, TEXT followed by
            // HTML leaves only the editor shown. Other layout types are ignored.
            layouts.forEach { layout ->
                when (layout.type) {
                    "TEXT" -> {
                        textView.visibility = View.VISIBLE
                        richTextEditor.visibility = View.GONE
                        val jsonObject = ZDUtil.safeParseJson(layout.content)
                        // Tapped links are opened from the text view's context
                        textView.movementMethod = LinkTouchMethod { url ->
                            try {
                                // On a device with no app for the link, ActivityNotFoundException
                                // is caught and ignored, and the handler still returns false.
                                textView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                            }
                            false
                        }
                        textView.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_PRIMARY))
                        val spanned = when {
                            // FROM_HTML_MODE_LEGACY exists only from API 24, so older versions use
                            // the single-argument overload. A missing text key or a failed parse
                            // renders an empty string.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(
                                jsonObject?.optString("text").orEmpty(), Html.FROM_HTML_MODE_LEGACY
                            )
                            else -> {
                                Html.fromHtml(jsonObject?.optString("text").orEmpty())
                            }
                        }
                        // Trimming removes surrounding whitespace, such as trailing newlines
                        // produced by block tags, so the bubble has no blank tail.
                        textView.setText(spanned.trim(), TextView.BufferType.SPANNABLE)
                        applyBubbleBackground(model, textView, ZDThemeUtil.getColor(ZDColorEnum.LEFT_BUBBLE_COLOR))
                    }
                    "HTML" -> {
                        val jsonObject = ZDUtil.safeParseJson(layout.content)
                        textView.visibility = View.GONE
                        richTextEditor.visibility = View.VISIBLE
                        val text = jsonObject?.optString("text")
                        val source = jsonObject?.optString("source")
                        // optString gives an empty string for a missing key, so text and source
                        // are null only when parsing failed. When both are non-blank the editor
                        // gets an anchor, so text Guide and source S give <a href=S>Guide</a>.
                        // Otherwise it gets source alone, which may be blank or null.
                        richTextEditor.setContent(if (text != null && !text.isBlank() && source != null && !source.isBlank()) "<a href=$source>$text</a>" else source)
                    }
                }
            }
        }
        date.visibility = if (messageModel.isBottom) View.VISIBLE else View.GONE
    }

    override val container: ViewGroup
        get() = layoutContainer

    /**
     * Payload updates only refresh the date, which shows on the bottom message of a group, and
     * leave the layout views unchanged.
     */
    override fun bindPayloadContent() {
        date.visibility = if (messageModel.isBottom) View.VISIBLE else View.GONE
    }
}
