/*
 * Renders one selectable option card in a chat message. The card shows a stroke colour and either
 * a radio button or a check box for the chatLayout's selected state, plus an embedded media player
 * for the option's video. Callers set chatLayout, layout and chatModel before calling bind. The
 * same fields and actionListener are read by LayoutClickListener and LayoutCheckedChangeListener
 * when the user interacts. bind picks the control from the action field of the layout's JSON
 * content and hides the controls when the message is not clickable. It then looks for a downloaded
 * file named by the layout id inside filesDir/appId.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDResourceUtil.ZDResourceName
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.filechooser.ZDMediaPlayer
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.checkbox.MaterialCheckBox
import java.io.File

class SelectionViewHolder(
    view: View,
    val actionListener: ZDChatActionsInterface,
) : RecyclerView.ViewHolder(view) {

    val descriptionText: TextView = itemView.findViewById(R.id.description)
    val radioButton: MaterialRadioButton = itemView.findViewById(R.id.radio_button)
    val checkBox: MaterialCheckBox = itemView.findViewById(R.id.checkbox)
    val selectionContainer: ConstraintLayout =
        itemView.findViewById(R.id.selection_component)
    val mediaPlayer: ZDMediaPlayer = itemView.findViewById(R.id.media_player)

    /**
     * These start null. bind dereferences chatLayout and chatModel with !! early on, and layout
     * only at the file lookup, so any of them still null makes bind throw.
     */
    var chatLayout: ChatLayout? = null
    var layout: Layout? = null
    var chatModel: NewChatModel? = null
    /**
     * Overwritten on every bind, so the initial true matters only before the first bind.
     */
    var isReplyMode: Boolean = true

    init {
        (itemView as MaterialCardView).apply {
            // For MaterialCardView, radius here and strokeWidth in bind are pixel values.
            radius = 16F
            setCardBackgroundColor(ZDThemeUtil.getColor(ZDColorEnum.TERTIARY_BACKGROUND))
        }

        radioButton.buttonTintList =
            ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT))


        checkBox.buttonTintList =
            ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT))
    }

    fun bind() {
        // When safeParseJson returns null, isReplyMode below becomes false and the check box is
        // used.
        val content = ZDUtil.safeParseJson(layout?.content ?: "")

        (itemView as MaterialCardView).apply {
            strokeColor = ZDThemeUtil.getColor(
                if (chatLayout!!.isSelected) ZDColorEnum.COLOR_ACCENT
                else ZDColorEnum.FORM_FIELD_BORDER
            )
            strokeWidth = 3
            isClickable = chatModel!!.isClickable

        }
        // REPLY layouts use the radio button, others the check box
        isReplyMode = content?.optString("action") == "REPLY"


        if (isReplyMode) {

            radioButton.apply {

                // The control is checked only when the layout is selected and ZDSkipUtil does not
                // report the message as skipped. A skipped message keeps the SELECTED label and
                // accent colour but shows an unchecked control.
                isChecked =
                    if (chatLayout!!.isSelected) {


                        if (ZDSkipUtil.isSkipped(chatModel!!)) {
                            false
                        } else true
                    } else {
                        false
                    }

                // Enabled and clickable follow chatModel.isClickable, the same flag that decides
                // further down whether the selection area is shown at all.
                isEnabled = chatModel!!.isClickable
                isClickable = chatModel!!.isClickable
                text = if (chatLayout!!.isSelected) {
                    ZDResourceUtil.renderLabel(ZDResourceName.SELECTED)
                } else {
                    ZDResourceUtil.renderLabel(ZDResourceName.SELECT)
                }

                setTextColor(
                    ZDThemeUtil.getColor(
                        if (!chatLayout!!.isSelected) ZDColorEnum.TEXT_COLOR_SECONDARY
                        else ZDColorEnum.COLOR_ACCENT
                    )
                )

            }

        } else {
            checkBox.apply {

                isChecked =
                    if (chatLayout!!.isSelected) {

                        if (ZDSkipUtil.isSkipped(chatModel!!)) {
                            false
                        } else true
                    } else {
                        false
                    }

                isEnabled = chatModel!!.isClickable
                isClickable = chatModel!!.isClickable
                text = if (chatLayout!!.isSelected) {
                    ZDResourceUtil.renderLabel(ZDResourceName.SELECTED)
                } else {
                    ZDResourceUtil.renderLabel(ZDResourceName.SELECT)
                }
                setTextColor(
                    ZDThemeUtil.getColor(
                        if (!chatLayout!!.isSelected) ZDColorEnum.TEXT_COLOR_SECONDARY
                        else ZDColorEnum.COLOR_ACCENT
                    )
                )

            }
        }

        // Non-clickable messages hide the whole selection area and stop any video that is playing.
        // Clickable ones show the area with exactly one of the two controls.
        if (!chatModel!!.isClickable) {


            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop()
            }

            selectionContainer.visibility = View.GONE
        } else {

          // The value mirrors isReplyMode, not the selection state: true shows the radio button,
          // false the check box.
          val selected = isReplyMode

            selectionContainer.visibility = View.VISIBLE

            if (selected) {
                radioButton.visibility = View.VISIBLE
                checkBox.visibility = View.GONE
            } else {
                checkBox.visibility = View.VISIBLE
                radioButton.visibility = View.GONE
            }

        }

        //check file path and status
        val videoPath = File(
            itemView.context.filesDir.absolutePath,
            chatModel!!.message.chat.appId
        )
        // The file name is the layout id, so each option has its own cached video under
        // filesDir/appId.
        val file = File(videoPath.absolutePath, layout!!.id)

        // There are three cases. If the player is idle and the file exists, the loader is turned
        // off and the path is loaded as video. If the file is missing, the loader is shown. If the
        // player is playing and the file exists, the player is left as it is.
        if (!mediaPlayer.isPlaying() && file.exists()) {
            mediaPlayer.downloadLoader(false)
            mediaPlayer.setPath(file.path)
            mediaPlayer.setMediaType("video")

        } else if (!file.exists()) {
            mediaPlayer.downloadLoader(true)
        }


    }
}
