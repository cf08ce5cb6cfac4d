/*
 * Renders a chat message whose payload holds an article link as a bubble card. bindContent picks
 * the bubble shape from the message's top and bottom flags and splits the payload's "message" text
 * into a link line and an optional quote, then shows both. It also asks the action listener for
 * article details, sending the link as "url". When details come back through the callback, they
 * fill the title and description views, but only if the link still matches boundArticleUrl.
 * Tapping the card goes to ArticleClickListener with the chat and the link.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil

internal class ArticleViewHolder(
    view: View,
    actionListener: ZDChatActionsInterface
) : BaseChatViewHolder(view, actionListener) {

    private val descriptionView: TextView = itemView.findViewById(R.id.description)
    private val articleUrlView: TextView = itemView.findViewById(R.id.article_url)
    private val articleTitleView: TextView = itemView.findViewById(R.id.article_title)
    private val articleDescriptionView: TextView = itemView.findViewById(R.id.article_description)
    private val holderLayout: ConstraintLayout = itemView.findViewById(R.id.holder)
    /**
     * Link requested by the latest bindContent call. Holders are reused for other rows, so a
     * details callback from an earlier bind is ignored if it runs after this value has changed.
     */
    private var boundArticleUrl: String? = null

    override fun bindContent() {
        with(container) {
            // The container's background is cleared before the bubble for this message is applied.
            background = null


            val messageModel = messageModel
            val backgroundColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR)
            val message = messageModel.message
            val chat = message.chat

            // The four branches cover every combination of the two flags. For example, isTop true
            // and isBottom false gives TOP. The last condition is always true by the time it is
            // reached.
            when {
                messageModel.isTop && messageModel.isBottom -> {
                    BubbleDrawableUtil.animateBubbleCorners(
                        backgroundColor,
                        this,
                        ZDColorUtil.BubbleType.FULL,
                        chat.direction
                    )
                }

                messageModel.isTop -> {
                    BubbleDrawableUtil.animateBubbleCorners(
                        backgroundColor,
                        this,
                        ZDColorUtil.BubbleType.TOP,
                        chat.direction
                    )
                }

                messageModel.isBottom -> {
                    BubbleDrawableUtil.animateBubbleCorners(
                        backgroundColor,
                        this,
                        ZDColorUtil.BubbleType.BOTTOM,
                        chat.direction
                    )
                }

                !messageModel.isTop && !messageModel.isBottom -> {
                    BubbleDrawableUtil.animateBubbleCorners(
                        backgroundColor,
                        this,
                        ZDColorUtil.BubbleType.MIDDLE,
                        chat.direction
                    )
                }
            }
            val json = ZDUtil.safeParseJson(chat.typeObject)
            val articleUrl = json?.optString("message")
            // The first line holds the article link, whatever follows it is shown as a quote
            val errorMessage = articleUrl?.split("\n")?.getOrNull(0) ?: ""
            // With no newline, substringAfter returns the whole text, so description equals the
            // link and the next line blanks the quote. Example: "L\nnice read" gives link "L" and
            // quote "nice read". "L" alone gives link "L" and quote "". A missing message gives ""
            // for both.
            val description = articleUrl?.substringAfter("\n", articleUrl) ?: ""
            val subDescription = if (errorMessage.equals(description)) "" else description
            holderLayout.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
            // The listener gets the first line only, not the whole message text.
            holderLayout.setOnClickListener(
                ArticleClickListener(
                    this@ArticleViewHolder,
                    chat,
                    errorMessage
                )
            )
            holderLayout.isSelected = true
            BubbleDrawableUtil.applyStrokeSelectorBackground(
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND),
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT),
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT),
                holderLayout
            )
            // Both detail views start hidden on every bind. This keeps a reused row from showing
            // another article's title until this link's details arrive.
            articleTitleView.visibility = View.GONE
            articleDescriptionView.visibility = View.GONE
            boundArticleUrl = errorMessage
            // The query carries the session and message ids plus the link under the key "url". The
            // result is delivered to the trailing lambda.
            actionListener.onDataFetch(
                ZDChatQuery.GetArticleDetail(
                    chat.sessionId,
                    chat.messageId,
                    hashMapOf("url" to errorMessage)
                )
            ){
                if(it is ZDChatData.ZDArticlesDetails){
                    // Details are applied only when the response URL equals the link requested in
                    // this bind and that link is still the one bound to this row.
                    if(it.articleUrl == errorMessage && boundArticleUrl == errorMessage) {
                        articleTitleView.text = it.title
                        articleTitleView.visibility = View.VISIBLE
                        articleTitleView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                        articleDescriptionView.text = it.description
                        articleDescriptionView.visibility = View.VISIBLE
                        articleDescriptionView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                    }
                }
            }
            // A whitespace-only quote counts as empty and hides the view, but the text is still
            // set below.
            descriptionView.visibility = if (subDescription.trim().toString().isEmpty()) View.GONE else View.VISIBLE
            descriptionView.text = "“ $subDescription"
            descriptionView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))

            articleUrlView.text = errorMessage
            articleUrlView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        }
    }

    /**
     * A payload rebind leaves the article card unchanged.
     */
    override fun bindPayloadContent() {

    }
}
