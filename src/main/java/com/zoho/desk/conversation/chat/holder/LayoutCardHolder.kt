/*
 * Renders a chat message whose content is a list of layouts as a swipeable card carousel, with
 * optional text, rich HTML, skip and submit buttons. bindContent does a full rebuild: it clears
 * the button container and hides the text views. It then hands the message to the shared
 * ZDNewColumnAdapter behind the ViewPager2 and walks the layouts by type to fill in text and
 * create buttons. bindPayloadContent is the lighter rebind: it reuses buttons found by their
 * layout id tag and only adds the missing ones. Both paths call scrollToSelectedCard, which moves
 * the pager to the selected media card, and both sync the page dots and the date.
 */
package com.zoho.desk.conversation.chat.holder

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.ZDRichTextEditor
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.adapter.ZDNewColumnAdapter
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.holder.view.ButtonFactory
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.chat.util.SubmitButtonBinder
import com.zoho.desk.conversation.chat.util.LinkTouchMethod
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils

class LayoutCardHolder(view: View, actionListener: ZDChatActionsInterface) :
    BaseChatViewHolder(view, actionListener) {


    val cardPager = itemView.findViewById<ViewPager2>(R.id.card_pager)
    /**
     * One adapter per holder; it is reattached to the pager on every bind and refilled through
     * submitData.
     */
    val cardAdapter = ZDNewColumnAdapter(actionListener = actionListener, isCarousel = true)
    val buttonContainer = itemView.findViewById<LinearLayout>(R.id.button_container)
    /**
     * The base holder's container must be a ConstraintLayout in this item layout, otherwise
     * construction fails with a ClassCastException.
     */
    val layoutContainer = container as ConstraintLayout
    val viewAllText = itemView.findViewById<TextView>(R.id.view_all)
    val multiSelectHint = itemView.findViewById<TextView>(R.id.multi_select_hint)
    val messageText = itemView.findViewById<TextView>(R.id.text_view)
    val richTextEditor = itemView.findViewById<ZDRichTextEditor>(R.id.message)
    val pagerDots = itemView.findViewById<TabLayout>(R.id.pager_dots)
    val textGroup = itemView.findViewById<LinearLayout>(R.id.text_group)
    /**
     * Kept between binds so the previous mediator can be detached before a new one links the dots
     * to the pager.
     */
    private var pagerMediator: TabLayoutMediator? = null

    /**
     * Styling and listeners that don't depend on the message are set once here, so binds only
     * change visibility and content; the hint starts hidden and bindContent decides whether to
     * show it.
     */
    init {
        viewAllText.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.VIEW_ALL)
        viewAllText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        viewAllText.setOnClickListener(ViewAllClickListener(this, view))

        multiSelectHint.text =
            ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MULTI_SELECTION)
        multiSelectHint.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
        multiSelectHint.visibility = View.GONE
        multiSelectHint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_info, 0, 0, 0)
        ZDUIUtil.setTextViewDrawableColor(multiSelectHint, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
        richTextEditor.setOnEditListener(TransparentBubbleEditorListener(richTextEditor))
    }


    override fun bindContent() {
        val message = messageModel.message

        // Holders are recycled, so buttons left from the previously bound message are removed
        // before new ones are created below.
        buttonContainer.removeAllViews()

        messageText.visibility = View.GONE
        richTextEditor.visibility = View.GONE
        multiSelectHint.visibility = View.GONE
        textGroup.visibility = View.GONE
        richTextEditor.setBackgroundColor(Color.TRANSPARENT)

        cardPager.adapter = cardAdapter


        val chat = message.chat
        val layouts = message.layouts
        val chatLayouts = message.chatLayouts


        // Called before the LAYOUT branch gives the adapter this message's data; the page change
        // is posted with a delay, so it takes effect after this method has submitted the cards.
        scrollToSelectedCard(messageModel)


        // Each layout with action REPLY hides the hint and each with SELECT shows it, so the last
        // such layout in the list decides. Layouts with any other action, or none, leave it
        // unchanged; for example SELECT followed by REPLY ends hidden.
        for (layout in layouts) {
            val json = ZDUtil.safeParseJson(layout.content)
            val selectable = json?.optString("action")
            if (selectable == "REPLY") {
                multiSelectHint.visibility = View.GONE
            } else if (json?.optString("action") == "SELECT") {
                multiSelectHint.visibility = View.VISIBLE
            }
        }

        // Shown only with two or more layouts; a message with a single layout hides the container
        // even if a button is created into it below.
        buttonContainer.isVisible = layouts.size > 1
        val inflater = LayoutInflater.from(itemView.context)

        // Only LAYOUT chats get card data, the bubble background and buttons; other types only get
        // the date and view-all updates at the end.
        if (chat.type == "LAYOUT") {
            cardAdapter.submitData(messageModel)
            pagerDots.isVisible = cardAdapter.itemCount > 1
            // Detaching first stops the old mediator from still driving this TabLayout. Attaching
            // the new one creates one tab per adapter item and keeps the selected tab in step with
            // the pager, and the empty configure lambda leaves the tabs without text, so they act
            // as page dots.
            pagerMediator?.detach()
            pagerMediator = TabLayoutMediator(pagerDots, cardPager) { _, _ ->
            }.also { it.attach() }

            BubbleDrawableUtil.applyBubbleBackground(messageModel, layoutContainer,
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR))


            // Layouts are handled in list order; TEXT and HTML share textGroup, so the later of
            // the two decides whether messageText or richTextEditor ends up visible.
            layouts.forEach { layout ->
                when (layout.type) {
                    "TEXT" -> {
                        textGroup.visibility = View.VISIBLE
                        messageText.visibility = View.VISIBLE
                        richTextEditor.visibility = View.GONE
                        val json = ZDUtil.safeParseJson(layout.content)
                        messageText.movementMethod =
                            LinkTouchMethod(LinkOpenListener(messageText, 0))
                        messageText.setTextColor(
                            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)
                        )
                        // API 24 and later use the overload that takes flags, where 0 is the
                        // legacy mode; older releases only have the single-argument form.
                        val htmlText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(json?.optString("text").orEmpty(), 0)
                        } else {
                            Html.fromHtml(json?.optString("text").orEmpty())
                        }
                        // trimEnd drops trailing whitespace, such as the newlines fromHtml emits
                        // after block tags, so the bubble has no empty lines at the bottom.
                        messageText.setText(htmlText.trimEnd(), TextView.BufferType.SPANNABLE)
                        BubbleDrawableUtil.applyBubbleBackground(messageModel, messageText,
                            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR)
                        )
                    }

                    "HTML" -> {
                        val json = ZDUtil.safeParseJson(layout.content)
                        textGroup.visibility = View.VISIBLE
                        messageText.visibility = View.GONE
                        richTextEditor.visibility = View.VISIBLE
                        val contentText = json?.optString("text")
                        val contentSource = json?.optString("source")

                        // With both text and source present this builds a link labelled with the
                        // text: text Guide and source S give <a href=S>Guide</a>. If either one is
                        // blank, the editor gets the bare source, which is null when the JSON
                        // could not be parsed.
                        val editorText = if (!contentText.isNullOrBlank() && !contentSource.isNullOrBlank()) {
                            "<a href=$contentSource>$contentText</a>"
                        } else {
                            contentSource
                        }
                        richTextEditor.setContent(editorText)
                    }

                    "BUTTON" -> {
                        val json = ZDUtil.safeParseJson(layout.content)
                        val selectable = json?.optString("action")
                        // Only the SKIP action creates a button; other button actions are ignored
                        // here.
                        when (selectable) {
                            "SKIP" -> {
                                val skip = ButtonFactory.createSkipButton(inflater, layout, buttonContainer)
                                ZDSkipUtil.skipButton(skip, messageModel, layout, actionListener)
                            }
                        }
                    }

                    "SUBMIT" -> {
                        val submit = ButtonFactory.createSubmitButton(inflater, layout, buttonContainer)
                        val model = messageModel
                        // Only a clickable message asks the listener for an input validity check
                        // on this session and message; ValidityButtonBinder is handed this submit
                        // button to receive the result.
                        if (model.isClickable) {
                            val c = model.message.chat
                            actionListener.onDataFetch(
                                ZDChatQuery.ZDValidInputQuery(c.sessionId, c.messageId),
                                ValidityButtonBinder(submit)
                            )
                        }

                        // The binder receives the full layout and chat layout lists, not only this
                        // SUBMIT layout.
                        SubmitButtonBinder.bindSubmitButton(
                            view = submit,
                            itemModel = messageModel,
                            options = layouts,
                            chatLayouts = chatLayouts,
                            actionListeners = actionListener
                        )
                    }
                }
            }
        }
        date.isVisible = messageModel.isBottom
        viewAllText.isVisible = ChatAdapterUtils.isMessageActionable(message)
    }

    /**
     * Unlike bindContent, this neither clears the button container nor resets the text views or
     * the hint, so existing buttons keep their place and state and only the missing ones are
     * inflated.
     */
    override fun bindPayloadContent() {

        val message = messageModel.message
        val chatLayouts = message.chatLayouts

        val isCard = message.chat.type == "LAYOUT"
        if (isCard) {
            val layouts = messageModel.message.layouts
            cardAdapter.submitData(messageModel)
            val inflater = LayoutInflater.from(itemView.context)
            layouts.forEach { layout ->
                when (layout.type) {
                    "SUBMIT" -> {
                        // The layout id tag lets repeated payload binds find this button again
                        // instead of adding another. A new button goes first in the container and
                        // starts with border and hint colors before SubmitButtonBinder binds it.
                        var submit = buttonContainer.findViewWithTag<Button>(layout.id)
                        if (submit == null) {
                            submit = inflater.inflate(R.layout.zd_submit_button, buttonContainer, false) as Button
                            submit.isEnabled = true
                            submit.isClickable = true
                            submit.tag = layout.id
                            submit.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER))
                            submit.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
                            buttonContainer.addView(submit, 0)
                        }

                        if (messageModel.isClickable) {
                            val c = messageModel.message.chat
                            actionListener.onDataFetch(
                                ZDChatQuery.ZDValidInputQuery(c.sessionId, c.messageId),
                                ValidityButtonBinder(submit)
                            )
                        }
                        SubmitButtonBinder.bindSubmitButton(submit, messageModel, layouts, chatLayouts, actionListener)
                    }

                    "BUTTON" -> {
                        val json = ZDUtil.safeParseJson(layout.content)
                        when (json?.optString("action")) {
                            "SKIP" -> {
                                // Looks for a button already tagged with this layout id; one is
                                // inflated only when none is found.
                                var skipButton: MaterialButton? = buttonContainer.findViewWithTag(layout.id)
                                if (skipButton == null) {
                                    skipButton = inflater.inflate(R.layout.zd_skip_button, buttonContainer, false) as MaterialButton
                                    skipButton.tag = layout.id
                                    // With exactly one child present, place the skip button after it.
                                    if (buttonContainer.childCount == 1) {
                                        buttonContainer.addView(skipButton, 1)
                                    } else {
                                        // An empty container, or one with two or more children,
                                        // gets the skip button at the front; with only a submit
                                        // button present, skip lands after it at index 1.
                                        buttonContainer.addView(skipButton, 0)
                                    }

                                }
                                ZDSkipUtil.skipButton(skipButton, messageModel,layout,
                                    actionListener)
                            }
                        }
                    }
                }
            }
        }
        // Runs after submitData, so the posted page change targets the refreshed cards.
        scrollToSelectedCard(messageModel)
        pagerDots.isVisible = cardAdapter.itemCount > 1
        date.isVisible = messageModel.isBottom
    }



    // Scrolls the pager to the selected media card unless the layout offers selection.
    fun scrollToSelectedCard(messageModel: NewChatModel) {
        // combineLayout yields pairs of layout and chat layout: type and action are read from the
        // layout, while the selection flag lives on the chat layout.
        val layouts = messageModel.message.combineLayout()
        val selectedMediaLayouts = mutableListOf<ChatLayout>()
        var isSelector = false

        // Sets isSelector when any layout has action SELECT; return@forEach only ends the current
        // iteration, so every pair is still visited.
        layouts.forEach { (layout,_) ->
            val json = ZDUtil.safeParseJson(layout.content)
            val selectable = json?.optString("action")
            if (selectable == "SELECT") {
                isSelector = true
                return@forEach
            }
        }

        // Only media types are collected, so the index below counts positions among media layouts
        // in list order.
        layouts.forEach { (layout, chatLayout) ->
            when (layout.type) {
                "CARD", "VIDEO", "IMAGE", "AUDIO" -> {
                    selectedMediaLayouts.add(chatLayout)
                }
            }
        }

        // For example, types TEXT, IMAGE, CARD (selected) and VIDEO give the media list IMAGE,
        // CARD, VIDEO and index 1; with nothing selected the index is -1 and nothing scrolls.
        val selectedIndex = selectedMediaLayouts.indexOfFirst {
            it.isSelected
        }

        if (selectedIndex >= 0 && !isSelector) {
            // Posting with a 10 ms delay defers the page change until after the current bind has
            // run; when any layout offers SELECT, the pager stays where it is.
            cardPager.postDelayed({ cardPager.currentItem = selectedIndex }, 10)
        }
    }
}
