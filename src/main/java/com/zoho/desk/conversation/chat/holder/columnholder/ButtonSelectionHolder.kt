/*
 * Styles a single choice button inside a column card so it shows whether its ChatLayout is
 * selected and whether the owning model still accepts taps. The constructor applies the fixed
 * styling once. updateButtonState must run on each bind, after chatLayout is assigned, and after
 * model too if the button should accept taps.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.graphics.Typeface
import android.view.View
import com.google.android.material.button.MaterialButton
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum

class ButtonSelectionHolder (
    view: View, val actionListener: ZDChatActionsInterface):
    ColumnViewHolder(
    view
) {

    val button: MaterialButton = view.findViewById(R.id.button)
    var model: NewChatModel? = null
    var layout: Layout? = null
    var chatLayout: ChatLayout? = null



    init {
        button.rippleColor = null
        button.cornerRadius = 15
        button.setBackgroundColor(ZDThemeUtil.getColor(ZDColorEnum.TERTIARY_BACKGROUND))
    }

    /**
     * Throws if chatLayout is unset, because of the !!. A selected layout gets a 3px accent
     * border. An unselected one gets a width of 0, so its border colour is never drawn.
     */
    fun updateButtonState () {
        button.setTypeface(button.typeface, Typeface.BOLD)
        if (chatLayout!!.isSelected) {
            button.apply {
                strokeColor = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT))
                strokeWidth = 3
            }
        } else {
            button.apply {
                strokeColor = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDColorEnum.FORM_FIELD_BORDER))
                strokeWidth = 0
            }
        }
        button.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT))
        button.isSelected = chatLayout!!.isSelected
        // A null model leaves the button disabled and untappable.
        button.isEnabled =  model != null && model?.isClickable == true
        button.isClickable = model != null && model?.isClickable == true
    }
}
