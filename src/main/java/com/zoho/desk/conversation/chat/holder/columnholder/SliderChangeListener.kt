/*
 * Reports each slider movement as a UserInput action for the holder's message and mirrors the
 * chosen value into the holder's head text.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import com.google.android.material.slider.Slider
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.pojo.Layout
import java.math.RoundingMode
import java.text.NumberFormat

class SliderChangeListener(
    val holder: SliderViewHolder,
    val isInteger: Boolean,
    val layout: Layout
) : Slider.OnChangeListener {
    /**
     * fromUser is not checked, so values set in code also update the head and send an action.
     */
    override fun onValueChange(s: Slider, value: Float, fromUser: Boolean) {
        val currentHolder = holder
        val currentLayout = layout
        val integerMode = isInteger

        fun formatValue(raw: Float): String {
            if (integerMode) return raw.toString()
            val formatter = NumberFormat.getIntegerInstance().apply {
                maximumFractionDigits = 0
                roundingMode = RoundingMode.HALF_EVEN
                isGroupingUsed = false
            }
            // Grouping is disabled so the sent value is a plain number. With HALF_EVEN
            // and no fraction digits, 1234.6 is sent as "1235", and 2.5
            // becomes "2".
            return formatter.format(raw).replace(",", "")
        }

        // rawValue is what gets sent. In the rounding case, formatting it a second time gives the
        // same string, so "1235" becomes 1235.0 and then "1235" again.
        val rawValue = formatValue(value)
        // The head shows the value formatted again after parsing it back
        val formatted = formatValue(rawValue.toFloat())
        currentHolder.headView.text = formatted

        // The holder must have its chatModel bound before any change, or this throws.
        val chatModel = currentHolder.chatModel!!

        val map = mapOf(
            "layoutId" to currentLayout.id,
            "value" to rawValue
        )

        currentHolder.actionListener.onAction(
            ZDChatAction.UserInput(
                ChatAdapterUtils.getSessionId(chatModel),
                ChatAdapterUtils.messageIdOf(chatModel),
                currentLayout.id,
                rawValue
            )
        )
    }
}
