/*
 * Shows a list of card elements held in a JSONArray, one row per element, in a RecyclerView.
 * getItemViewType maps each element's "type" string to a layout resource id and uses that id as
 * the view type. onCreateViewHolder inflates that same layout into the matching holder, and
 * onBindViewHolder fills the holder from the element's nested object. Button holders also receive
 * chatModel, layout and chatLayout from the adapter, so these fields must be set before such rows
 * bind. A payload rebind refreshes only the selection state of button rows.
 */
package com.zoho.desk.conversation.chat.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.holder.columnholder.StrokedButtonHolder
import com.zoho.desk.conversation.chat.holder.columnholder.ImagePreviewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.LabelViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.ButtonViewHolder
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil

import com.zoho.desk.conversation.chat.holder.columnholder.StrokedButtonClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.UrlButtonClickListener

import org.json.JSONArray

/**
 * actionListener is passed on only to the two button holder types; label and image holders never
 * see it.
 */
class ChatCardAdapter(val actionListener: ZDChatActionsInterface) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each position reads the element at the same index with optJSONObject. Reassigning this array
     * does not refresh the list by itself, so the adapter must be notified afterwards.
     */
    var items = JSONArray()
    /**
     * Must be non-null before any element with a "button" object binds, since both bind paths
     * dereference it with !!.
     */
    var chatModel: NewChatModel? = null
    var layout = Layout()
    var chatLayout = ChatLayout()

    override fun getItemCount(): Int = items.length()

    override fun getItemViewType(position: Int): Int {
        val item = items.optJSONObject(position)
        return when (if (item.has("type")) item.optString("type") else "") {
            "TEXT" -> R.layout.zd_card_labels
            "BUTTON" -> R.layout.zd_card_button
            "IMAGE" -> R.layout.zd_card_img
            "URL_BUTTON" -> R.layout.zd_card_url_button
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.zd_card_labels -> {
                // The view type is the layout id, so each branch inflates exactly the layout it
                // matched on.
                val view = inflater.inflate(R.layout.zd_card_labels, parent, false)
                LabelViewHolder(view)
            }

            R.layout.zd_card_img -> {
                val view = inflater.inflate(R.layout.zd_card_img, parent, false)
                ImagePreviewHolder(view)
            }

            R.layout.zd_card_button -> {
                val view = inflater.inflate(R.layout.zd_card_button, parent, false)
                StrokedButtonHolder(view, actionListener)
            }

            R.layout.zd_card_url_button -> {
                val view = inflater.inflate(R.layout.zd_card_url_button, parent, false)
                ButtonViewHolder(view, actionListener)
            }

            else -> {
                // Unknown or missing types arrive here as -1 and get the chat_dummy layout.
                // onBindViewHolder has no branch for ChatViewHolder, so these rows are never
                // filled.
                val view = inflater.inflate(R.layout.chat_dummy, parent, false)
                ChatViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.optJSONObject(position)

        when (holder) {
            is LabelViewHolder -> {
                // When the element has no "text" object, nothing on the label is touched, so a
                // recycled holder keeps its earlier text and styling.
                val textObj = item?.optJSONObject("text")
                textObj?.let {
                    with(holder.labelView) {
                        // Holders are recycled, so the typeface is reset before any branch;
                        // otherwise a row that was once a TITLE would stay bold.
                        setTypeface(null, Typeface.NORMAL)
                        // Elements with a "style" get the primary colour and a size chosen by
                        // style: TITLE uses cards_title, SUB_TITLE uses cards_sub_titles, and any
                        // other value uses cards_text. Elements without "style" take the
                        // secondary-colour, all-caps branch below.
                        if (it.has("style")) {
                            when (it.optString("style")) {
                                "TITLE" -> {
                                    setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                                    setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        context.resources.getDimension(R.dimen.cards_title)
                                    )
                                    // Only TITLE sets bold here; the other branches keep the
                                    // normal typeface set above.
                                    setTypeface(null, Typeface.BOLD)
                                }

                                "SUB_TITLE" -> {
                                    setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                                    setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        context.resources.getDimension(R.dimen.cards_sub_titles)
                                    )
                                }

                                else -> {
                                    setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                                    setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        context.resources.getDimension(R.dimen.cards_text)
                                    )
                                }
                            }
                            // This reset is needed because the no-style branch turns all caps on,
                            // and the same holder may later bind a styled element.
                            isAllCaps = false
                        } else {
                            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
                            isAllCaps = true
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                context.resources.getDimension(R.dimen.card_text_size)
                            )

                            // Fresh params replace whatever the view had. The top margin is 0 for
                            // position 0 and 12dp converted to pixels for any later position,
                            // which spaces the unstyled labels apart.
                            val params = ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(
                                    0,
                                    if (position == 0) 0 else ZDUIUtil.convertDpToPxInt(
                                        12f,
                                        context
                                    ),
                                    0,
                                    0
                                )
                            }
                            layoutParams = params
                        }
                        text = it.optString("text")
                    }
                }
            }

            is ImagePreviewHolder -> {
                // Only elements with an "image" object load anything; the whole object is handed
                // to loadImage.
                item?.optJSONObject("image")?.let(holder::loadImage)
            }

            is StrokedButtonHolder -> {
                item?.optJSONObject("button")?.let { buttonObj ->
                    holder.model = chatModel!!
                    holder.layout = layout
                    holder.chatLayout = chatLayout
                    // optString already yields an empty string for a missing key, so the text is
                    // never null here.
                    val buttonText = buttonObj.optString("text").orEmpty()
                    holder.button.text = buttonText
                    // A new listener wrapping this holder is attached on every bind, replacing the
                    // one left from the row's earlier use.
                    holder.button.setOnClickListener(StrokedButtonClickListener(holder))
                    holder.updateSelectionState()
                }
            }

            is ButtonViewHolder -> {
                item?.optJSONObject("url_button")?.let { act ->
                    val title = act.optString("text")
                    holder.button.text = title
                    // The listener is built from the whole "url_button" object, not just its text.
                    holder.button.setOnClickListener(UrlButtonClickListener(act))
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the super call routes to the full two-argument bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val item = items.optJSONObject(position)
        // With payloads, their contents are not inspected. Only button rows with a "button" object
        // re-read the adapter's current model and layouts and refresh selection; their text and
        // listener stay as set by the last full bind. Other holder types ignore payload updates.
        when (holder) {
            is StrokedButtonHolder -> {
                if (item.has("button")) {
                    holder.model = chatModel!!
                    holder.layout = layout
                    holder.chatLayout = chatLayout
                    holder.updateSelectionState()
                }
            }
        }
    }
}
