/*
 * Holds the range slider shown in a chat column, with its min and max values, their labels and a
 * head text above it. init applies the theme colours once. chatModel and chatLayout are set later
 * from outside. On each change SliderChangeListener reads chatModel and writes the current value
 * into headView.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.material.slider.Slider
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil

class SliderViewHolder(
    itemView: View,
    val actionListener: ZDChatActionsInterface
) : ColumnViewHolder(itemView) {

    var chatModel: NewChatModel? = null
    var chatLayout: ChatLayout? = null

    val minValueView: TextView = itemView.findViewById(R.id.min_value)
    val maxValueView: TextView = itemView.findViewById(R.id.max_value)
    val minLabelView: TextView = itemView.findViewById(R.id.min_label)
    val maxLabelView: TextView = itemView.findViewById(R.id.max_label)
    val seekBar: Slider = itemView.findViewById(R.id.seek_bar)
    val headView: TextView = itemView.findViewById(R.id.head)
    val valueFormatter = IntegerFormatter

    init {
        minValueView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        maxValueView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        minLabelView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
        maxLabelView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
        headView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        headView.setBackgroundColor(Color.TRANSPARENT)

        // One accent list is shared by the halo and the active track, while the thumb stays white
        // whatever the theme.
        val accentColor =
            ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        seekBar.thumbTintList =
            ZDUIUtil.getTintColorList(Color.WHITE)
        seekBar.haloTintList = accentColor
        seekBar.trackActiveTintList = accentColor
        seekBar.trackInactiveTintList =
            ZDUIUtil.getTintColorList(ColorUtils.setAlphaComponent(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), 80))
        seekBar.labelBehavior = 2
    }
}
