/*
 * Binds one attachment-upload column in a chat message. It reads the upload state stored as JSON
 * in a ChatLayout value and picks an image, video, audio or generic-file presentation from the
 * path's MIME type or the content's accept filter. bindUploadState is the entry point: it reads
 * progress through parseUploadState and hands the image and video cases to showPreview, which uses
 * imageLoaded and loadedPath so that rebinds do not reload the image. When the message is not
 * clickable, bindUploadState calls cancelUpload, which clears that image state, restores the
 * upload layout and sends a StopUpload action built from chatModel. refreshErrorMessage separately
 * shows or hides a validation error under the column.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.filechooser.ZDMediaPlayer
import com.zoho.gc.gc_base.ZDThemeUtil
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File
import java.util.HashMap
import com.google.gson.Gson

/**
 * Holds every view of the upload column and forwards user actions, such as stopping an upload, to
 * actionListener.
 */
class AttachmentUploadHolder(
    view: View,
    val actionListener: ZDChatActionsInterface
) : ColumnViewHolder(view) {
    val previewImage: ImageView = itemView.findViewById(R.id.preview_image)
    val closeButton: ImageView = itemView.findViewById(R.id.close)
    val audioCloseButton: ImageView = itemView.findViewById(R.id.audio_close)
    val fileCloseButton: ImageView = itemView.findViewById(R.id.file_close)
    val playIcon: ImageView = itemView.findViewById(R.id.play_icon)
    val actionButton: MaterialButton = itemView.findViewById(R.id.action_button)
    val infoText: TextView = itemView.findViewById(R.id.info)
    val labelText: TextView = itemView.findViewById(R.id.label)
    val fileNameText: TextView = itemView.findViewById(R.id.file_name)
    val fileSizeText: TextView = itemView.findViewById(R.id.file_size)
    val previewLayout: ConstraintLayout = itemView.findViewById(R.id.preview_layout)
    val audioPanel: ConstraintLayout = itemView.findViewById(R.id.audio_panel)
    val filePanel: ConstraintLayout = itemView.findViewById(R.id.file_panel)
    val uploadLayout: ConstraintLayout = itemView.findViewById(R.id.upload_layout)
    val mediaPlayer: ZDMediaPlayer = itemView.findViewById(R.id.media_player)


    /**
     * Circular overlay on the image or video preview; showPreview shows it only while an upload is
     * running.
     */
    val progressIndicator: CircularProgressIndicator =
            itemView.findViewById(R.id.attachmentProgress)

    /**
     * Must be set before cancelUpload runs, because that method dereferences it with !! to build
     * the StopUpload action.
     */
    var chatModel: NewChatModel? = null
    /**
     * Together with loadedPath, lets showPreview skip a new Glide request when the same path is
     * bound again; cancelUpload clears it so the next preview reloads.
     */
    var imageLoaded: Boolean = false
    private var loadedPath: String? = null
    var chatLayout: ChatLayout? = null
    /**
     * Nullable because the layout may not contain this view, so every use goes through a safe
     * call.
     */
    val errorMessageText: TextView? = itemView.findViewById(R.id.input_error_message)
    /**
     * Shows the chat message as an error only when the status is one of the two validation codes;
     * otherwise it hides the view and returns early.
     */
    fun refreshErrorMessage(){
        chatModel?.let {
            val contains = listOf("VALIDATION_ERROR", "LENGTH_VALIDATION_ERROR").contains(it.message.chat.status)
            // A skipped validation failure also gets a click listener, while the clickable case
            // below only shows the text.
            if(contains && ZDSkipUtil.isSkipped(it)){
                val inflater = LayoutInflater.from(itemView.context)
                errorMessageText?.apply { this.visibility = View.VISIBLE
                    this.text = it.message.chat.message
                    setOnClickListener(ColumnClickListener(0))
                }
            } else if(listOf("VALIDATION_ERROR", "LENGTH_VALIDATION_ERROR").contains(it.message.chat.status) && it.isClickable){
                errorMessageText?.apply {  this.visibility = View.VISIBLE
                    this.text = it.message.chat.message
                }
            } else {
                errorMessageText?.apply { this.visibility = View.GONE }
                // The early return skips the recoloring below, which only matters when the text is
                // visible.
                return
            }
            errorMessageText?.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR))
        }
    }

    init {
        val fileView: ConstraintLayout = itemView.findViewById(R.id.file_view)
        val timer: Chronometer? = itemView.findViewById(R.id.timer)
        errorMessageText?.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR))
        errorMessageText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_ic_error, 0, 0, 0)
        errorMessageText?.let {
            ZDUIUtil.setTextViewDrawableColor(it, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR))
        }

        // The value is in pixels; a radius this large rounds the button ends fully at ordinary
        // button heights.
        actionButton.cornerRadius = 100
        actionButton.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        actionButton.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY))
        ZDColorUtil.createBG(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND), uploadLayout, 8f)
        ZDColorUtil.createBG(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND), previewImage, 8f)
        ZDColorUtil.createBG(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND), audioPanel, 8f)
        ZDColorUtil.createBG(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND), filePanel, 8f)
        ZDColorUtil.createBG(
            ZDThemeUtil.getColorWithAlpha(
                ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND,
                0.15f
            ), itemView.findViewById(R.id.file_layout_bg), 9f
        )
        infoText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
        progressIndicator.setIndicatorColor(Color.WHITE)
        // Translucent white track, so the white indicator stands out as the filled part.
        progressIndicator.trackColor = Color.parseColor("#1FFFFFFF")
        labelText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        fileNameText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        fileSizeText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
    }

    /**
     * Re-run on every state change: it reads progress and path from chatLayout.value and the
     * accept filter from the content JSON, then shows exactly one of the preview, audio panel,
     * file panel or upload layout.
     */
    fun bindUploadState(messageModel: NewChatModel, content: Layout, chatLayout: ChatLayout) {
        // Only the progress half of the pair is used; path is read again from the map below so a
        // missing key can fall back to an empty string.
        val progress = parseUploadState(chatLayout).second

        actionButton.isClickable = messageModel.isClickable
        actionButton.isEnabled = messageModel.isClickable
        actionButton.visibility = if (messageModel.isClickable) View.VISIBLE else View.GONE

        // A message that is no longer clickable stops any pending upload before the views are
        // rebuilt.
        if(!messageModel.isClickable) {
            cancelUpload(content, chatLayout, ZDUtil.safeParseJson(content.content)?.optString("accept") ?: "")

        }

        val value = chatLayout.value
        // An empty value becomes a map that has attachmentId, so it counts as not uploading; with
        // progress 0 this shows only the upload layout.
        val map: HashMap<String, Any> = if (value.isNotEmpty()) {
            Gson().fromJson(chatLayout.value, HashMap::class.java) as HashMap<String, Any>
        } else {
            hashMapOf("attachmentId" to "")
        }

        // An attachmentId appears once the upload has finished, so its absence means the upload is
        // still running.
        val isUploading = !map.containsKey("attachmentId")
        val newPath = if (map.containsKey("path")) map["path"].toString() else ""
        val mimeType = ZDAttachmentUtil.getMimeType(newPath)?: ""
        val accept : String = ZDUtil.safeParseJson(content.content)?.optString("accept") ?: ""

        val isImage = mimeType.contains("image") || accept.contains("image")
        // The label uses the same precedence as the display branches below: image, then video,
        // then audio, then generic file.
        labelText.text = when(mimeType.contains("image") || (accept.contains("image"))) {
            true -> ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_IMAGE)
            false -> when(mimeType.contains("video") || (accept.contains("video"))){
                true -> ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_VIDEO)

                false -> when(mimeType.contains("audio") || (accept.contains("audio"))){
                    true -> ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_AUDIO)

                    false -> ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_FILE)
                }
            }
        }

        when(isImage) {
            true -> showPreview(isUploading, newPath, progress)
            false ->
            when (mimeType.contains("video") || (accept.contains("video"))) {
                true -> {
                    showPreview(isUploading, newPath, progress)
                    playIcon.visibility = View.VISIBLE
                }

                false ->
                    when (mimeType.contains("audio") || (accept.contains("audio"))) {
                        true -> {
                            // For progress 0 on a finished state, e.g. the empty-value default,
                            // the audio panel hides and the upload prompt shows; any other
                            // progress or a running upload shows the panel.
                            audioPanel.visibility =  if (progress == 0 && !isUploading) View.GONE else View.VISIBLE
                            uploadLayout.visibility =  if (progress == 0 && !isUploading) View.VISIBLE else View.GONE
                            filePanel.visibility =  View.GONE
                            mediaPlayer.downloadLoader(isUploading)
                            mediaPlayer.setPath(newPath)
                            mediaPlayer.setMediaType("audio")
                        }

                        false -> {
                            // These views are looked up on each bind because only this branch
                            // needs them.
                            val fileDownloadIndicator =itemView.findViewById<ProgressBar>(R.id.file_download_indicator)
                            val fileIcon = itemView.findViewById<ImageView>(R.id.file_icon)
                            filePanel.visibility = if (progress == 0 && !isUploading) View.GONE else View.VISIBLE
                            uploadLayout.visibility =  if (progress == 0 && !isUploading) View.VISIBLE else View.GONE
                            audioPanel.visibility =  View.GONE
                            val drawable = fileDownloadIndicator.indeterminateDrawable
                            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))

                            // The spinner and the file icon are mutually exclusive: the spinner
                            // shows while uploading and the icon shows afterwards.
                            fileDownloadIndicator.visibility = if (isUploading) View.VISIBLE else View.GONE
                            fileIcon.visibility = if (!isUploading) View.VISIBLE else View.GONE

                            val file = File(newPath)
                            fileNameText.text = file.name
                            // File.length gives 0 for a path that does not exist, such as the
                            // empty default, so the size then shows as zero.
                            fileSizeText.text = com.zoho.desk.conversation.chat.util.ZDUtil.bytesToMb(file.length().toDouble().toLong())
                            filePanel.setOnClickListener(FileOpenClickListener(file))
                        }
                    }
            }
        }
        // Hides the close button of whichever panel was shown, using the same type precedence;
        // image and video share closeButton.
        if(!messageModel.isClickable) {
            (when(isImage){
                true -> closeButton
                false ->
                    when (mimeType.contains("video") || (accept.contains("video"))) {
                        true -> {
                            playIcon.visibility = View.VISIBLE
                            closeButton
                        }
                        false ->
                            when (mimeType.contains("audio") || (accept.contains("audio"))) {
                                true -> audioCloseButton
                                false -> fileCloseButton
                            }
                    }
            }).visibility = View.GONE
        }
        // Set after the type-specific branches, so the final checkable and enabled state always
        // follows isClickable.
        actionButton.isCheckable = messageModel.isClickable
        actionButton.isEnabled = messageModel.isClickable

    }


    /**
     * Returns the column to its empty upload state and tells the listener to stop the upload
     * identified by the session and message ids of chatModel.
     */
    fun cancelUpload(content: Layout, layout: ChatLayout, accept: String) {
        // Clearing this makes showPreview load the image again even if the same path is bound
        // next.
        imageLoaded = false
        uploadLayout.visibility = View.VISIBLE
        previewLayout.visibility = View.GONE
        audioPanel.visibility = View.GONE
        filePanel.visibility = View.GONE
        actionListener.onAction(
            ZDChatAction.StopUpload(
                chatModel!!.message.chat.sessionId,
                chatModel!!.message.chat.messageId
            )
        )
        playIcon.visibility = View.GONE
        // Stops audio that may still be playing from the previous state.
        mediaPlayer.apply {
            stop()
        }
    }

    /**
     * Progress values from 1 to 99, or a running upload, count as in progress: the spinner shows
     * and the image turns grayscale. Progress 100 on a finished upload shows the image in colour
     * with no spinner.
     */
    fun showPreview(isUploading: Boolean, newPath: String, progress: Int) {
        previewLayout.visibility = View.VISIBLE
        // The image loads only once per path, so the frequent rebinds for progress changes do
        // not restart the Glide request.
        if (newPath.isNotEmpty() && (!imageLoaded || newPath != loadedPath)) {
            imageLoaded = true
            loadedPath = newPath
           Glide.with(previewImage)
            .load(newPath)
            .transform(CenterCrop(),
                RoundedCorners(18)
            ).into(previewImage)
        }

        // Handle progress overlay
        val shouldShowProgress = (progress in 1..99) || isUploading
        progressIndicator.visibility =
            if (shouldShowProgress) View.VISIBLE else View.GONE

        // Overrides the visibility set at the start: with progress 0 and no running upload, e.g.
        // after a cancel, the preview hides again.
        previewLayout.visibility = if (progress != 0 || isUploading)
            View.VISIBLE else View.GONE

        // Handle grayscale effect
        val matrix = ColorMatrix().apply {
            // Saturation 0 renders the image in grayscale; reset restores the identity matrix so a
            // finished upload shows in full colour.
            if (progress in 1..99 || isUploading) setSaturation(0f)
            else reset()
        }

        previewImage.colorFilter = ColorMatrixColorFilter(matrix)
        // Set even when the indicator is hidden, so it starts at the right value when shown.
        progressIndicator.progress = progress
    }

    companion object {
        /**
         * Progress used when the layout value is empty.
         */
        const val DEFAULT_PROGRESS = 0

        @JvmStatic
        fun parseUploadState(chatLayout: ChatLayout): Pair<String, Int> {
            val value = chatLayout.value
            val map: HashMap<String, Any> = if (value.isNotEmpty()) {
                Gson().fromJson(chatLayout.value, HashMap::class.java) as HashMap<String, Any>
            } else {
                // The empty case yields ("", 0), the same state bindUploadState treats as not yet
                // started.
                hashMapOf("progress" to DEFAULT_PROGRESS, "path" to "")
            }
            val path = map["path"].toString()
            // Gson parses JSON numbers into Double, so 42 arrives as 42.0 and goes through "42.0"
            // and 42.0 to become 42.
            val progress = map["progress"].toString().toDouble().toInt()
            return Pair(path, progress)
        }
    }
}
