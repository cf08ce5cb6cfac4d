/*
 * Styles a pill-shaped choice button whose border colour tracks whether its ChatLayout is
 * selected. The constructor applies the fixed styling once. updateSelectionState must run on each
 * bind, after chatLayout is assigned.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum.COLOR_ACCENT
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND

class StrokedButtonHolder(view: View, val actionListener: ZDChatActionsInterface) : RecyclerView.ViewHolder(view) {

    val button: MaterialButton = view.findViewById(R.id.button)

    var model: NewChatModel? = null
    var layout: Layout? = null
    var chatLayout: ChatLayout? = null

    init {
        button.rippleColor = null
        button.cornerRadius = 75
        button.setBackgroundColor(ZDThemeUtil.getColor(TERTIARY_BACKGROUND))

    }

    /**
     * Throws if chatLayout is unset. Unlike ButtonSelectionHolder, both states draw a 3px border:
     * accent when selected, and the form-field border colour otherwise. The text stays accent
     * either way, and the enabled and clickable states are not touched here.
     */
    fun updateSelectionState () {
        // Setting isSelected lets any state-based drawables or colour lists on the button follow
        // the choice.
        button.isSelected = chatLayout!!.isSelected
        if (chatLayout!!.isSelected) {
            button.apply {
                strokeColor = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(COLOR_ACCENT))
                strokeWidth = 3
            }
        } else {
            button.apply {
                strokeColor = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(FORM_FIELD_BORDER))
                strokeWidth = 3
            }
        }
        button.setTextColor(ZDThemeUtil.getColor(COLOR_ACCENT))
    }
}
