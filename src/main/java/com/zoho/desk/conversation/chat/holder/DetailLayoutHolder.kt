/*
 * Renders a chat message as a bubble made of a column list (fed by ZDNewColumnAdapter), optional
 * text or HTML content, and a row of submit and skip buttons. The init block sets the labels,
 * colours and listeners that stay fixed for the holder's lifetime. bindContent resets every view
 * and rebuilds the bubble from the message's layouts. bindPayloadContent only refreshes the column
 * data and reuses buttons found by their layout-id tag, inflating them when they are missing. For
 * clickable messages, submit buttons ask the action listener about input validity through
 * onDataFetch, while SubmitButtonBinder and ZDSkipUtil attach the click behaviour.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.ZDRichTextEditor
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.adapter.ZDNewColumnAdapter
import com.zoho.desk.conversation.chat.holder.view.ButtonFactory
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.LinkTouchMethod
import com.zoho.desk.conversation.chat.util.SubmitButtonBinder
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDResourceUtil.ZDResourceName
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil.Companion.applyBubbleBackground
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils

class DetailLayoutHolder(view: View, actionListener: ZDChatActionsInterface) :
    BaseChatViewHolder(view, actionListener) {
    private val columnList: RecyclerView = itemView.findViewById(R.id.column_list)
    /**
     * Reassigned on every bindContent. bindPayloadContent submits to whichever instance the most
     * recent full bind created.
     */
    private var columnAdapter: ZDNewColumnAdapter =
        ZDNewColumnAdapter(actionListener)
    private val buttonContainer: LinearLayout = itemView.findViewById(R.id.button_container)
    /**
     * Casting container means the bubble root in this layout must be a ConstraintLayout; any other
     * type throws when the holder is constructed.
     */
    private val bubbleLayout: ConstraintLayout = container as ConstraintLayout
    private val viewAllView: TextView = itemView.findViewById(R.id.view_all)
    private val multiSelectHint: TextView = itemView.findViewById(R.id.multi_select_hint)
    private val textView: TextView = itemView.findViewById(R.id.text_view)
    private val messageEditor: ZDRichTextEditor = itemView.findViewById(R.id.message)
    private val textGroup: LinearLayout = itemView.findViewById(R.id.text_group)
    /**
     * Runs once per holder, not once per bind, so labels and colours set here persist while the
     * view is recycled.
     */
    init {
        viewAllView.text = ZDResourceUtil.renderLabel(ZDResourceName.VIEW_ALL)
        viewAllView.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT))
        viewAllView.setOnClickListener(ViewAllClickListener(this, view))
        multiSelectHint.text = ZDResourceUtil.renderLabel(ZDResourceName.MULTI_SELECTION)
        multiSelectHint.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_SECONDARY))
        // Hidden until a bind finds a layout whose action is SELECT.
        multiSelectHint.visibility = View.GONE
        multiSelectHint.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.zd_info,
            0,
            0,
            0
        )
        ZDUIUtil.setTextViewDrawableColor(
            multiSelectHint,
            ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_SECONDARY)
        )
        messageEditor.setOnEditListener(DefaultBubbleEditorListener(messageEditor))
        // Each construction of this holder posts true to ZDUtil.isChatViewLoaded.
        ZDUtil.isChatViewLoaded.postValue(true)
    }

    override fun bindContent() {
        val messages = messageModel.message
        val layouts = messages.layouts

        // The holder is recycled, so everything starts hidden or cleared. The layout loop below
        // turns on only what this message needs.
        textView.visibility = View.GONE
        messageEditor.visibility = View.GONE
        textGroup.visibility = View.GONE

        multiSelectHint.visibility = View.GONE
        bubbleLayout.background = null
        messageEditor.setBackgroundColor(Color.TRANSPARENT)
        // Clearing the row removes buttons left from the previous message bound here; otherwise
        // submit and skip buttons would pile up across binds.
        buttonContainer.removeAllViews()
        columnAdapter = ZDNewColumnAdapter(actionListener)
        columnList.adapter = columnAdapter
        // A new adapter and layout manager are set on every bind, so no column data from the
        // previous message survives.
        columnList.layoutManager = DataViewLayoutManager(itemView.context, RecyclerView.VERTICAL)
        val message = messageModel.message
        val chat = message.chat
        val layoutss = message.layouts
        val chatsLayout = message.chatLayouts
        columnList.visibility = if (layoutss.isEmpty()) View.GONE else View.VISIBLE

        // The last layout whose action is REPLY or SELECT decides the hint. For example, [SELECT,
        // REPLY] ends hidden and [REPLY, SELECT] ends shown. Layouts with other actions or
        // unparsable content leave the hint unchanged.
        layoutss.forEach { layout ->
            val contentObj = ZDUtil.safeParseJson(layout.content)
            if(contentObj?.optString("action").equals("REPLY", false)) {
                multiSelectHint.visibility = View.GONE
            } else if(contentObj?.optString("action").equals("SELECT", false)) {
                multiSelectHint.visibility = View.VISIBLE
            }
        }

        // Visibility depends only on the number of layouts, not on whether a button is actually
        // created below.
        buttonContainer.visibility = if (layoutss.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val layoutInflater = LayoutInflater.from(itemView.context)

        // Only LAYOUT messages fill the list and the button row; other types keep the cleared
        // state set above.
        if (chat.type == "LAYOUT") {
            columnAdapter.submitData(messageModel)
            applyBubbleBackground(messageModel, bubbleLayout, ZDThemeUtil.getColor(ZDColorEnum.LEFT_BUBBLE_COLOR))
            // Several TEXT or HTML layouts all write into the same textView and editor, so the
            // last one of each kind is what remains.
            layoutss.forEach { layout ->
                when (layout.type) {
                    "TEXT" -> {
                        textGroup.visibility = View.VISIBLE
                        textView.visibility = View.VISIBLE
                        messageEditor.visibility = View.GONE
                        val contentObj = ZDUtil.safeParseJson(layout.content)

                        // The movement method makes links in the spanned text respond to touches.
                        textView.movementMethod =
                            LinkTouchMethod(LinkOpenListener(textView, 1))
                        textView.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_PRIMARY))
                        // The two-argument Html.fromHtml exists from API 24, and flag 0 is the
                        // legacy mode; older versions fall back to the single-argument form.
                        val spanned =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Html.fromHtml(contentObj?.optString("text").orEmpty(), 0)
                            } else {
                                Html.fromHtml(contentObj?.optString("text").orEmpty())
                            }
                        // Trimming drops leading and trailing whitespace, such as the line breaks
                        // that fromHtml can leave around block elements.
                        textView.setText(spanned.trim(), TextView.BufferType.SPANNABLE)

                        applyBubbleBackground(messageModel, textView, ZDThemeUtil.getColor(ZDColorEnum.LEFT_BUBBLE_COLOR))
                    }
                    "HTML" -> {
                        val contentObj = ZDUtil.safeParseJson(layout.content)
                            textGroup.visibility = View.VISIBLE
                            textView.visibility = View.GONE
                            messageEditor.visibility = View.VISIBLE
                            // When both text and source are non-blank, the text is wrapped in a
                            // link to source; for example, text "Guide" and source "s" become <a
                            // href=s>Guide</a>. Otherwise the editor receives source alone, which
                            // can be empty, or null if the content did not parse.
                            val str = contentObj?.optString("text")
                            var modified = contentObj?.optString("source")
                            if(!str.isNullOrBlank() && !modified.isNullOrBlank()) {
                                modified = "<a href="+modified+">$str</a>"
                            }
                            messageEditor.setContent(modified)
                    }
                    "SUBMIT" -> {
                        val button = ButtonFactory.createSubmitButton(
                            layoutInflater,
                            layout,
                            buttonContainer
                        )
                        // Validity is only queried for clickable messages. SendButtonStateBinder
                        // receives the answer for this particular button.
                        if(messageModel.isClickable) {
                            actionListener.onDataFetch(
                                ZDChatQuery.ZDValidInputQuery(
                                    messageModel.message.chat.sessionId,
                                    messageModel.message.chat.messageId
                                ), SendButtonStateBinder(button)
                            )
                        }
                       // Binding happens whether or not the message is clickable. The binder gets
                       // both layouts and chatLayouts, so it sees the whole form and not just this
                       // layout.
                       SubmitButtonBinder.bindSubmitButton(
                            button,
                            messageModel,
                            layoutss,
                            chatsLayout,
                            actionListener
                        )
                    }

                    "BUTTON" -> {
                        val contentObj = ZDUtil.safeParseJson(layout.content)
                        // Only BUTTON layouts whose action is SKIP produce a button; other BUTTON
                        // actions are ignored here.
                        if (contentObj?.optString("action") == "SKIP") {
                            val button = ButtonFactory.createSkipButton(layoutInflater, layout, buttonContainer)
                            ZDSkipUtil.skipButton(button, messageModel, layout, actionListener)
                        }
                    }
                }
            }
        }

        // Decided by ChatAdapterUtils for every message type, not only for LAYOUT.
        viewAllView.visibility = if (ChatAdapterUtils.isMessageActionable(messages)) View.VISIBLE else View.GONE
        date.visibility =
            if (messageModel.isBottom) View.VISIBLE else View.GONE
    }

    override fun bindPayloadContent() {
        // The payload path neither resets views nor replaces the adapter; it refreshes data in the
        // adapter the last full bind installed.
        if(messageModel.message.chat.type == "LAYOUT") {
            columnAdapter.submitData(messageModel)
            messageModel.message.layouts.forEach { layout ->
                if (layout.type == "SUBMIT") {
                    // The button is looked up by its layout-id tag. If none is found, a new one is
                    // inflated, tagged, enabled, coloured with the form-border and hint colours,
                    // and inserted first in the row.
                    val button = buttonContainer.findViewWithTag<Button>(layout.id) ?: run {
                        val layoutInflater = LayoutInflater.from(itemView.context)
                        ((layoutInflater.inflate(R.layout.zd_submit_button, buttonContainer, false)) as Button).apply {
                            tag = layout.id
                            isEnabled = true
                            isClickable = true
                            setBackgroundColor(
                                ZDThemeUtil.getColor(ZDColorEnum.FORM_FIELD_BORDER)
                            )
                            val textColor = ZDThemeUtil.getColor(ZDColorEnum.HINT)
                            setTextColor(textColor)
                            buttonContainer.addView(this, 0)
                        }
                    }

                    // Same validity query as the full bind, so a reused or newly inflated button
                    // gets its state refreshed.
                    if(messageModel.isClickable) {
                        actionListener.onDataFetch(
                            ZDChatQuery.ZDValidInputQuery(
                                messageModel.message.chat.sessionId,
                                messageModel.message.chat.messageId
                            ), SendButtonStateBinder(button)
                        )
                    }
                    SubmitButtonBinder.bindSubmitButton(button, messageModel, messageModel.message.layouts, messageModel.message.chatLayouts, actionListener)
                } else if (layout.type == "BUTTON") {
                    val contentObj = ZDUtil.safeParseJson(layout.content)
                    if (contentObj?.optString("action") == "SKIP") {
                        val button = buttonContainer.findViewWithTag<MaterialButton>(layout.id) ?: run {
                            val layoutInflater = LayoutInflater.from(itemView.context)
                            (layoutInflater.inflate(R.layout.zd_skip_button, buttonContainer, false) as MaterialButton)
                                .apply {
                                    tag = layout.id
                                    // With exactly one child already present, the skip button goes
                                    // after it at index 1. With an empty row or two or more
                                    // children, it goes to the front at index 0.
                                    if(buttonContainer.childCount == 1) {
                                        buttonContainer.addView(this, 1)

                                    } else {
                                        buttonContainer.addView(this, 0)
                                    }
                                }
                        }
                        ZDSkipUtil.skipButton(button, messageModel, layout, actionListener)
                    }
                }
            }

        }
        // Re-evaluated on payload binds too, so the date follows the current isBottom value
        // without a full rebind.
        date.visibility =
            if (messageModel.isBottom) View.VISIBLE else View.GONE
    }
}
