/*
 * Shows a two-button rating row for one chat message and reflects any rating already stored in
 * that message's meta. The action button is styled once, when the holder is created. messageModel
 * is a var, so a recycled holder can be pointed at another message and updateRating called again.
 * That call reads the first REACTION entry of the meta JSON array into rating, then locks or
 * unlocks the up and down image views.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDResourceUtil.ZDResourceName
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum

class RatingViewHolder(
    var messageModel: NewChatModel,
    view: View,
    val actionListener: ZDChatActionsInterface,
) : RecyclerView.ViewHolder(view) {

    val actionButton: MaterialButton = itemView.findViewById(R.id.button)
    val helpText: TextView = itemView.findViewById(R.id.help)
    val upButton: ImageView = itemView.findViewById(R.id.up)
    val downButton: ImageView = itemView.findViewById(R.id.down)

    // -1 until a REACTION entry is found in the chat meta
    var rating: Int = -1

    init {

        actionButton.apply {
            rippleColor = null
            // For MaterialButton, cornerRadius is given in pixels, not dp.
            cornerRadius = 15
            setBackgroundColor(ZDThemeUtil.getColor(ZDColorEnum.TERTIARY_BACKGROUND))
            iconTint =
                ZDUIUtil.getTintColorList(
                    ZDThemeUtil.getColor(
                        ZDColorEnum.COLOR_ACCENT
                    )
                )
        }
    }

    /**
     * Must run after messageModel is set. rating is reset to -1 here, so empty or unreadable meta
     * leaves it at -1.
     */
    fun updateRating() {
        rating = -1
        val chat = messageModel.message.chat
        if (chat.meta.isNotEmpty()) {
            try {
                val jsonArray = ZDUtil.safeParseJsonArray(chat.meta)
                jsonArray?.let { json ->
                    for (i in 0 until json.length()) {
                        val obj = json.optJSONObject(i)
                        if (obj?.optString("name").toString() == "REACTION") {
                            // Example: meta [{"name":"REACTION","value":"1"}] sets rating to 1. A
                            // value such as "up" makes toInt throw NumberFormatException inside
                            // the try, so rating stays at -1.
                            rating = obj?.optString("value")?.toInt() ?: 0
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                // malformed meta leaves the rating unchanged
            }
        }

        // 0 and 1 lock the views. For -1 or any other number the buttons are unlocked again.
        when (rating) {
            0 -> {
                helpText.text = ZDResourceUtil.renderLabel(ZDResourceName.THANKS_FOR_RATING)
                upButton.apply {
                    isClickable = false
                    isEnabled = false
                }
                // The down view stays enabled but becomes unclickable and selected, so it still
                // shows as the chosen rating while the up view is disabled.
                downButton.apply {
                    isClickable = false
                    isSelected = true
                }
            }

            1 -> {
                helpText.text = ZDResourceUtil.renderLabel(
                    ZDResourceName.THANKS_FOR_RATING
                )
                downButton.apply {
                    isClickable = false
                    isEnabled = false
                }
                upButton.apply {
                    isClickable = false
                    isSelected = true
                }
            }

            else -> {
                // All three flags are restored because holders are reused. Without this, views
                // locked by a previously bound message would stay locked for an unrated one.
                upButton.apply {
                    isClickable = true
                    isEnabled = true
                    isSelected = false
                }
                downButton.apply {
                    isClickable = true
                    isEnabled = true
                    isSelected = false
                }
            }
        }
    }
}
