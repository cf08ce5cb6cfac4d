/*
 * Holds an icon-style button inside a chat column, styled once at construction with the theme's
 * background and an accent-tinted icon.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import com.google.android.material.button.MaterialButton
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import androidx.recyclerview.widget.RecyclerView

class IconButtonViewHolder(
    messageModel: NewChatModel,
    itemView: View,
    val actionListener: ZDChatActionsInterface
) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Read once from the model passed at construction, so a holder reused for another message
     * still keeps this first chat.
     */
    val chat: Chat = messageModel.message.chat
    val button: MaterialButton = itemView.findViewById(R.id.button)

    init {
        // With the ripple removed, a press shows no touch feedback.
        button.rippleColor = null
        button.cornerRadius = 15
        button.setBackgroundColor(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND)
        )
        button.iconTint =
            ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
    }
}
