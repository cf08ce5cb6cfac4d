/*
 * Shows one image option of a chat card in a MaterialCardView row of a RecyclerView, with a radio
 * button or checkbox for choosing it. The constructor applies theme colours that do not depend on
 * the option. bind() redraws everything that depends on selection and clickability, so a reused
 * holder is refreshed each time it is bound. bind() dereferences layout, chatLayout and chatModel
 * with !!, so all three must be assigned before it is called. The image comes from a file already
 * saved on the device and is drawn with Glide; when no such file exists, no load is started.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.carousel.CarouselImageLoadListener
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import java.io.File

class ImageColumnHolder(
    itemView: View,
    val actionListener: ZDChatActionsInterface
) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.image)
    val progressBar: ProgressBar = itemView.findViewById(R.id.loader)
    val descriptionView: TextView = itemView.findViewById(R.id.description)
    val radioButton: MaterialRadioButton = itemView.findViewById(R.id.radio_button)
    val checkBox: MaterialCheckBox = itemView.findViewById(R.id.checkbox)
    val selectionComponent: ConstraintLayout =
        itemView.findViewById(R.id.selection_component)
    /**
     * Selection state for this option; its isSelected drives the stroke, check state, label and
     * label colour in bind().
     */
    var chatLayout: ChatLayout? = null
    var layout: Layout? = null
    var chatModel: NewChatModel? = null
    /**
     * Recomputed on every bind() from the layout's action, so this initial value only lasts until
     * the first bind.
     */
    var isReply = true

    /**
     * Runs once per holder, so only styling that is the same for every option belongs here;
     * styling that depends on state goes in bind().
     */
    init {
        androidx.core.graphics.drawable.DrawableCompat.setTint(
            progressBar.indeterminateDrawable,
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
        )
        (itemView as MaterialCardView).apply {
            radius = 16.0f
            setCardBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND))
        }

        radioButton.buttonTintList = ZDUIUtil.getTintColorList(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
        )
        checkBox.buttonTintList = ZDUIUtil.getTintColorList(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
        )

        BubbleDrawableUtil.applyStrokeImageBackground(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND),
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER),
            imageView
        )
    }

    fun bind() {
        // The result is treated as nullable; when it is null, formLayout?.optString yields null,
        // which is not "REPLY", so the checkbox path is taken.
        val formLayout = ZDUtil.safeParseJson(layout!!.content)
        (itemView as MaterialCardView).apply {
            // A selected option gets an accent border and any other option the form-field border
            // colour, both 3 pixels wide.
            strokeColor = ZDThemeUtil.getColor(
                if (chatLayout!!.isSelected)
                    ZDThemeUtil.ZDColorEnum.COLOR_ACCENT else
                    ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER
            )
            strokeWidth = 3
            isClickable = chatModel!!.isClickable
        }

        isReply = formLayout?.optString("action") == "REPLY"
        // A REPLY action uses the radio button and any other action the checkbox; both follow the
        // same state, label and colour rules, and only the visible control differs.
        if (isReply) {
            radioButton.apply {
                // A skipped message shows unchecked even when this option is marked selected,
                // while the label and its colour below still follow isSelected alone.
                isChecked = chatLayout!!.isSelected && !ZDSkipUtil.isSkipped(chatModel!!)
                isEnabled = chatModel!!.isClickable
                isClickable = chatModel!!.isClickable
                text = ZDResourceUtil.renderLabel(
                    if (chatLayout!!.isSelected)
                        ZDResourceUtil.ZDResourceName.SELECTED
                    else
                        ZDResourceUtil.ZDResourceName.SELECT
                )
                setTextColor(
                    ZDThemeUtil.getColor(
                        if (chatLayout!!.isSelected)
                            ZDThemeUtil.ZDColorEnum.COLOR_ACCENT else ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY
                    )
                )
            }
        } else {
            checkBox.apply {
                isChecked = chatLayout!!.isSelected && !ZDSkipUtil.isSkipped(chatModel!!)
                isEnabled = chatModel!!.isClickable
                isClickable = chatModel!!.isClickable
                text = ZDResourceUtil.renderLabel(
                    if (chatLayout!!.isSelected)
                        ZDResourceUtil.ZDResourceName.SELECTED
                    else
                        ZDResourceUtil.ZDResourceName.SELECT
                )
                setTextColor(
                    ZDThemeUtil.getColor(
                        if (chatLayout!!.isSelected)
                            ZDThemeUtil.ZDColorEnum.COLOR_ACCENT else ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY
                    )
                )
            }
        }

        // A non-clickable model hides the whole selection row; otherwise exactly one of the two
        // controls is shown, matching isReply.
        if (!chatModel!!.isClickable) {
            selectionComponent.visibility = View.GONE
        } else {
            selectionComponent.visibility = View.VISIBLE
            if (isReply) {
                radioButton.visibility = View.VISIBLE
                checkBox.visibility = View.GONE
            } else {
                checkBox.visibility = View.VISIBLE
                radioButton.visibility = View.GONE
            }
        }

        // The image is stored under <filesDir>/<appId>/<layout id>
        val fileRef = File(
            File(itemView.context.filesDir.absolutePath, chatModel!!.message.chat.appId).absolutePath,
            layout!!.id
        )
        // If the file is absent, nothing is loaded and the progress bar keeps whatever visibility
        // it already had.
        if (fileRef.exists()) {
            val imagePath: String = fileRef.absolutePath
            // RESOURCE caches the decoded, transformed image on disk rather than the source, which
            // is already a local file.
            val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            // Glide.with(imageView) ties the request to the view's lifecycle, and into(imageView)
            // cancels any earlier load into the same recycled view; the image is centre-cropped
            // and then given 18-pixel rounded corners.
            Glide.with(imageView)
                .load(imagePath)
                .apply(requestOptions)
                .transform(
                    CenterCrop(),
                    RoundedCorners(18)
                )
                .listener(CarouselImageLoadListener(this, 2))
                .into(imageView)

            // Hidden as soon as the load is started, not when it finishes.
            progressBar.visibility = View.GONE
        }
    }
}
