/*
 * Holds one selectable option button inside a chat column and repaints it from the data bound to
 * it. Outside code sets chatModel, chatLayout and layout before it calls updateButtonState. That
 * method reads the selection flag from chatLayout and the clickability from chatModel. init
 * applies the fixed theme styling once per holder.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil

class ButtonViewHolder(itemView: View, val actionListener: ZDChatActionsInterface) : RecyclerView.ViewHolder(itemView) {

    var chatModel: NewChatModel? = null
    var chatLayout: ChatLayout? = null
    var layout: Layout? = null

    val button: MaterialButton = itemView.findViewById(R.id.button)
    val openUrlIcon: ImageView = itemView.findViewById(R.id.open_url)

    /**
     * Styling that never depends on the bound item is done once here, so a recycled holder keeps
     * it without redoing it on each bind.
     */
    init {
        openUrlIcon.imageTintList =
            ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))

        button.rippleColor = null
        button.cornerRadius = 15
        button.setBackgroundColor(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND)
        )
    }

    fun updateButtonState() {
        button.setTypeface(button.typeface, Typeface.BOLD)

        // Throws if chatLayout was not assigned first; chatModel below has the same precondition.
        val chatLayout = chatLayout!!

        // A selected option gets a 3 px accent outline, while an unselected one gets width 0, so
        // its hint-coloured stroke is not drawn.
        val colorEnum = if (chatLayout.isSelected) {
            button.setStrokeColor(ZDUIUtil.getTintColorList(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)))
            button.setStrokeWidth(3)
            ZDThemeUtil.ZDColorEnum.COLOR_ACCENT
        } else {
            button.setStrokeColor(ZDUIUtil.getTintColorList(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT)))
            button.setStrokeWidth(0)
            ZDThemeUtil.ZDColorEnum.COLOR_ACCENT
        }

        button.setTextColor(ZDThemeUtil.getColor(colorEnum))
        button.isSelected = chatLayout.isSelected
        // Enabled and clickable follow the message, so once the message stops being clickable
        // every option on it is inert, whatever its selection.
        button.isEnabled = chatModel!!.isClickable
        button.isClickable = chatModel!!.isClickable
    }
}
