/*
 * Renders one selectable card in a chat message, whose body is a nested list of columns taken from
 * the layout's JSON content. The holder's owner must set chatLayout, layout and chatModel before
 * calling bindColumns, which paints the selection state and diffs the flattened columns into
 * ChatCardAdapter. updateVisibility then decides from the JSON "action" whether a radio button
 * (for "REPLY") or a checkbox is shown. Both methods read the same three fields, and
 * updateVisibility also sets isReply.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.ChatLayoutDiffCallback
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.adapter.ChatCardAdapter
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.checkbox.MaterialCheckBox
import kotlin.jvm.internal.Ref
import org.json.JSONArray

/**
 * canScroll only decides whether the column list gets the custom touch listener; actionListener is
 * handed to the nested adapter for its column items.
 */
internal class ColumnCardHolder(
    view: View,
    val actionListener: ZDChatActionsInterface,
    canScroll: Boolean
) : RecyclerView.ViewHolder(view) {

    val columnList = itemView.findViewById<RecyclerView>(R.id.card_column_list)
    /**
     * One adapter per holder; bindColumns keeps its items, chatLayout, layout and chatModel as the
     * previous state for the next diff.
     */
    val adapter = ChatCardAdapter(actionListener)
    val radioButton: MaterialRadioButton = itemView.findViewById(R.id.radio_button)
    val checkBox: MaterialCheckBox = itemView.findViewById(R.id.checkbox)
    val selectionComponent: ConstraintLayout = itemView.findViewById(R.id.selection_component)

    /**
     * These three fields are read with !!, so they must be set before bindColumns or
     * updateVisibility runs, or a NullPointerException is thrown.
     */
    var chatLayout: ChatLayout? = null
    var layout: Layout? = null
    var chatModel: NewChatModel? = null

    /**
     * Stays true until updateVisibility recomputes it from the JSON action.
     */
    var isReply = true

    init {
        // The cast requires the item layout's root view to be a MaterialCardView, or construction
        // fails with ClassCastException.
        itemView.apply {
            (this as MaterialCardView).apply {
                radius = 16f
                setCardBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND))
            }
        }

        radioButton.apply {
            buttonTintList =
                ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        }

        checkBox.apply {
            buttonTintList =
                ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        }

        // Mutable float boxes passed to ScrollTouchListener, so the same two values persist across
        // the touch events of this list.
        val startX = Ref.FloatRef()
        val startY = Ref.FloatRef()

        if (canScroll) {
            columnList.setOnTouchListener(ScrollTouchListener(startX, startY, this))
        }
    }

    /**
     * Rebinds the card from the current fields: the border, the radio button and the checkbox
     * reflect chatLayout.isSelected and chatModel.isClickable, and the nested list gets the new
     * columns.
     */
    fun bindColumns() {
        (itemView as MaterialCardView).apply {
            // A selected card gets the accent border and an unselected one gets the form-field
            // border, both 3 px wide.
            strokeColor =
                ZDThemeUtil.getColor(if (chatLayout!!.isSelected) ZDThemeUtil.ZDColorEnum.COLOR_ACCENT else ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER)
            strokeWidth = 3
        }

        radioButton.apply {
            isEnabled = chatModel!!.isClickable
            isClickable = chatModel!!.isClickable
            isChecked = chatLayout!!.isSelected
            // The label switches between the SELECTED and SELECT resources, so it always matches
            // isChecked.
            text = ZDResourceUtil.renderLabel(
                if (chatLayout!!.isSelected) {
                    ZDResourceUtil.ZDResourceName.SELECTED
                } else {
                    ZDResourceUtil.ZDResourceName.SELECT
                }
            )
            setTextColor(ZDThemeUtil.getColor(if (chatLayout!!.isSelected) ZDThemeUtil.ZDColorEnum.COLOR_ACCENT else ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
        }

        checkBox.apply {
            isEnabled = chatModel!!.isClickable
            isClickable = chatModel!!.isClickable
            isChecked = chatLayout!!.isSelected
            text = ZDResourceUtil.renderLabel(
                if (chatLayout!!.isSelected) {
                    ZDResourceUtil.ZDResourceName.SELECTED
                } else {
                    ZDResourceUtil.ZDResourceName.SELECT
                }
            )
            setTextColor(ZDThemeUtil.getColor(if (chatLayout!!.isSelected) ZDThemeUtil.ZDColorEnum.COLOR_ACCENT else ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
        }

        // If parsing fails or "source"/"rows" is missing, columns stays empty and the diff clears
        // the nested list.
        val json = ZDUtil.safeParseJson(layout!!.content)
        val source = json?.optJSONObject("source")
        val rows = source?.optJSONArray("rows")
        // Flatten the columns of every row into a single list
        val columns = JSONArray()
        // Example: rows [{columns:[a,b]}, {columns:[c]}] flatten to [a,b,c], losing the row
        // boundaries.
        rows?.let {
            for (i in 0 until it.length()) {
                val row = it.optJSONObject(i)
                val arrangement = row.optString("arrangement")
                val items = row.optJSONArray("columns")
                items?.let {
                    for (j in 0 until it.length()) {
                        columns.put(it.optJSONObject(j))
                    }
                }
            }
        }

        // Compares the adapter's previous items and chatLayout with the new columns and
        // chatLayout, so a change in selection alone can also refresh rows.
        val callback = ChatLayoutDiffCallback(
            adapter.items,
            columns,
            adapter.chatLayout,
            chatLayout!!
        )

        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(adapter)

        // Stored after dispatch, so the next bind diffs against these values.
        adapter.items = columns
        adapter.chatModel = chatModel!!
        adapter.layout = layout!!
        adapter.chatLayout = chatLayout!!
    }

    /**
     * Shows or hides the selection controls for the current layout. Calling it after bindColumns
     * lets the skip check here override the checked state set there.
     */
    fun updateVisibility() {
        val chatModel = chatModel!!
        val chat = chatModel.message.chat
        val layout = layout!!
        val json = ZDUtil.safeParseJson(layout.content)
        // Any action other than "REPLY" (including an empty one) means multi-select with the
        // checkbox.
        isReply = json?.optString("action") == "REPLY"
        selectionComponent.apply {
            if (json == null || !json.has("action")) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE

                if (json.optString("action") == "REPLY") {
                    // A skipped message never shows as checked, even when its layout is marked
                    // selected.
                    radioButton.isChecked = chatLayout!!.isSelected && !ZDSkipUtil.isSkipped(chatModel)
                    radioButton.isEnabled = chatModel.isClickable
                    radioButton.isClickable = chatModel.isClickable
                } else {
                    checkBox.isChecked = chatLayout!!.isSelected && !ZDSkipUtil.isSkipped(chatModel)
                    checkBox.isEnabled = chatModel.isClickable
                    checkBox.isClickable = chatModel.isClickable
                }
            }

            // This second check overrides the visibility set above: the component ends up visible
            // only when an action exists and the message is clickable.
            if (json == null || !json.has("action") || !chatModel.isClickable) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                if (isReply) {
                    radioButton.visibility = View.VISIBLE
                    checkBox.visibility = View.GONE
                } else {
                    radioButton.visibility = View.GONE
                    checkBox.visibility = View.VISIBLE
                }
            }
        }

        // Incoming messages never show either control, even when the component itself stays
        // visible.
        if (json == null || !json.has("action") || chat.direction == "in" || !chatModel.isClickable) {
            checkBox.visibility = View.GONE
            radioButton.visibility = View.GONE
        }
    }
}
