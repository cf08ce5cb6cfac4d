/*
 * Binds a card that previews a media attachment, plays its audio and lets the user pick it.
 * updateViewState reads the layout's JSON content to choose between a radio button (action REPLY)
 * and a checkbox. It copies the ChatLayout selection and the model's clickability onto the card
 * and that control, and points the embedded ZDMediaPlayer at a locally stored file. Assign model,
 * layout and chatLayout before calling updateViewState, since each is read with !!.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.card.MaterialCardView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDResourceUtil.ZDResourceName
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.filechooser.ZDMediaPlayer
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum
import java.io.File
import com.google.android.material.radiobutton.MaterialRadioButton

class MediaSelectionHolder(view: View, val actionListener: ZDChatActionsInterface):
    RecyclerView.ViewHolder(
    view
) {

    val previewImage: ImageView = view.findViewById(R.id.preview)
    val descriptionText: TextView = view.findViewById(R.id.description)
    val radioButton: MaterialRadioButton = view.findViewById(R.id.radio_button)
    val checkBox: MaterialCheckBox = view.findViewById(R.id.checkbox)
    val selectionComponent: ConstraintLayout = view.findViewById(R.id.selection_component)
    val mediaPlayer: ZDMediaPlayer = view.findViewById(R.id.media_player)
    var model: NewChatModel? = null
    var layout: Layout? = null
    var chatLayout: ChatLayout? = null
    /**
     * Recomputed on every updateViewState call; until then it defaults to the radio-button path.
     */
    var isReplyAction = true

    init {
        val boxView: ConstraintLayout = view.findViewById(R.id.box_view)
        (itemView as MaterialCardView).apply {
            radius = 16F
            setCardBackgroundColor(ZDThemeUtil.getColor(ZDColorEnum.TERTIARY_BACKGROUND))
        }
        radioButton.buttonTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT))
        checkBox.buttonTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT))
        previewImage.imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT))
        ZDColorUtil.createBG(ZDThemeUtil.getColor(ZDColorEnum.CONTAINER_COLOR), boxView, 15F)

    }

    fun updateViewState () {
        val json = ZDUtil.safeParseJson(layout!!.content)
        (itemView as MaterialCardView).apply {
            // The card border is 3px wide in both states; only its colour follows the selection.
            setStrokeColor(ZDThemeUtil.getColor(if (chatLayout!!.isSelected)  ZDColorEnum.COLOR_ACCENT else ZDColorEnum.FORM_FIELD_BORDER))
            strokeWidth = 3
            isClickable = model!!.isClickable
        }
        // Any other action, a missing key or content that fails to parse (a null json) selects the
        // checkbox path. For example, content {"action":"REPLY"} shows the radio button.
        isReplyAction = json?.optString("action") == "REPLY"
        if (isReplyAction) {
            // A skipped model shows an unchecked control even when its layout is still marked
            // selected.
            radioButton.isChecked = chatLayout!!.isSelected && !ZDSkipUtil.isSkipped(model!!)
            radioButton.isEnabled = model!!.isClickable
            radioButton.isClickable = model!!.isClickable
            radioButton.text = ZDResourceUtil.renderLabel(if (chatLayout!!.isSelected) ZDResourceName.SELECTED else ZDResourceName.SELECT)
            if (!chatLayout!!.isSelected) {
                radioButton.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_SECONDARY))
            } else {
                radioButton.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT))
            }
        } else {
            checkBox.isChecked = chatLayout!!.isSelected && !ZDSkipUtil.isSkipped(model!!)
            checkBox.isEnabled = model!!.isClickable
            checkBox.isClickable = model!!.isClickable
            checkBox.text = ZDResourceUtil.renderLabel(if (chatLayout!!.isSelected) ZDResourceName.SELECTED else ZDResourceName.SELECT)
            if (!chatLayout!!.isSelected) {
                checkBox.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_SECONDARY))
            } else {
                checkBox.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT))
            }
        }
        // Once the model stops being clickable, playback is halted and the whole selection area is
        // hidden, so neither control shows.
        if (!model!!.isClickable) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop()
            }
            selectionComponent.visibility = View.GONE
        } else {
            selectionComponent.visibility = View.VISIBLE
            if (isReplyAction) {
                radioButton.visibility = View.VISIBLE
                checkBox.visibility = View.GONE
            } else {
                checkBox.visibility = View.VISIBLE
                radioButton.visibility = View.GONE
            }
        }
        // The audio file is looked up at the app files directory, then the chat's appId, then the
        // layout id.
        val filesDir = File(previewImage.context.filesDir.absolutePath, model!!.message.chat.appId)
        val file = File(filesDir.absolutePath,  layout!!.id)
        // If the file exists and nothing is playing, the loader is hidden and the player gets the
        // path as audio. While playback runs, the player is left alone, so a rebind does not reset
        // it. A missing file shows the loader instead.
        if (!mediaPlayer.isPlaying() && file.exists()) {
            mediaPlayer.downloadLoader(false)
            mediaPlayer.setPath(file.path)
            mediaPlayer.setMediaType("audio")
        } else if (!file.exists()) {
            mediaPlayer.downloadLoader(true)
        }
    }
}
