package com.zoho.desk.conversation.chat.holder.columnholder

import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.pojo.Layout
import java.math.RoundingMode
import java.text.NumberFormat
import model.ChatModelUtils

class SliderChangeListener(
    val holder: SliderViewHolder,
    val isInteger: Boolean,
    val layout: Layout
) {
    /**
     * Shows the slider value in the head view and sends it as user input for this layout. The head
     * text is set before chatModel is dereferenced with !!, so an unbound holder updates the head
     * and then throws.
     */
    fun onSliderChanged(s: com.google.android.material.slider.d_2, value: Float) {
        val currentHolder = holder
        val currentLayout = layout
        val integerMode = isInteger

        fun formatValue(raw: Float): String {
            if (integerMode) return raw.toString()
            val formatter = NumberFormat.getIntegerInstance().apply {
                maximumFractionDigits = 0
                roundingMode = RoundingMode.HALF_EVEN
            }
            // Grouping separators are stripped so the sent value is a plain number. With HALF_EVEN
            // and no fraction digits, 1234.6 formats as "1,235" and is sent as "1235", and 2.5
            // becomes "2".
            return formatter.format(raw).replace(",", "")
        }

        val rawValue = formatValue(value)
        // The head shows the value formatted again after parsing it back
        val formatted = formatValue(rawValue.toFloat())
        currentHolder.headView.text = formatted

        val chatModel = currentHolder.chatModel!!

        val map = mapOf(
            "layoutId" to currentLayout.id,
            "value" to rawValue
        )

        currentHolder.actionListener.onAction(
            ZDChatAction.UserInput(
                ChatAdapterUtils.getSessionId(chatModel),
                ChatModelUtils.getMessageId(chatModel),
                currentLayout.id,
                rawValue
            )
        )
    }
}
