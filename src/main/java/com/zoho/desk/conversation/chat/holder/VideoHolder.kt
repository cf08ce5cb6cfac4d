/*
 * Binds a video attachment. Until the file is downloaded, a spinner shows in place of the button;
 * afterwards, a play button appears and the VideoView is set up with the local copy. bindContent
 * styles the bubble and loads for ATTACHMENT chats, while bindPartial reruns only loadVideo, so a
 * finished download can swap the spinner for the play button. The VideoView's tag records the
 * prepared path, and the prepared, seek bar and error listeners reach back into this holder's
 * views and progress field.
 */
package com.zoho.desk.conversation.chat.holder

import android.net.Uri
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.util.ZDColorUtil.BubbleType
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import java.io.File

class VideoHolder (
    v: View,
    actionListener: ZDChatActionsInterface
) : BaseMessageViewHolder(v, actionListener) {

    val downloadButton: ImageView = itemView.findViewById(R.id.download)
    val loadingBar: ProgressBar = itemView.findViewById(R.id.file_download_loader)
    val seekBar: SeekBar = itemView.findViewById(R.id.progress)
    val timer: Chronometer = itemView.findViewById(R.id.timer)
    val lengthText: TextView = itemView.findViewById(R.id.length)
    val videoPreview: VideoView = itemView.findViewById(R.id.video_preview)
    /**
     * Last seek bar position, read as a percentage by VideoSeekBarListener when seeking.
     */
    var progress = 0

    override fun bindContent() {
        val chat = messageModel.message.chat


        val cl = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        downloadButton.imageTintList = cl

        if (chat.type == "ATTACHMENT") {
            BubbleDrawableUtil.animateBubbleCorners(
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), container,
                when {
                    !messageModel.isTop && !messageModel.isBottom -> BubbleType.MIDDLE
                    // Both flags set gives a standalone bubble and neither gives a middle one;
                    // otherwise the flag that is set decides.
                    messageModel.isTop.and(messageModel.isBottom) -> BubbleType.FULL
                    messageModel.isTop -> BubbleType.TOP
                    else -> BubbleType.BOTTOM
                }, chat.direction
            )
            loadVideo(messageModel)
        }

        downloadButton.setOnClickListener(VideoPlayClickListener(this, chat))

        // Set after loadVideo. When the file is missing the button is GONE, so this icon only
        // shows once the file exists.
        downloadButton.setImageResource(R.drawable.zd_play_1)
    }


    override fun bindPartial() {
        loadVideo(messageModel)
    }

    fun loadVideo(model: NewChatModel) {
        val attachment = ZDAttachmentUtil.getAttachment(model.message)
        val chat = model.message.chat
        // Downloaded copy lives at <filesDir>/<appId>/<messageId>_<name>
        val path = itemView.context.filesDir.absolutePath + "/${chat.appId}/${chat.messageId}"
        val file =
            File(path + "_${attachment.name}")

        // For a missing file the spinner shows and the button leaves the layout; for a present
        // file the spinner turns INVISIBLE, so its space is still held.
        if (!file.exists()) {
            loadingBar.visibility = View.VISIBLE
            downloadButton.visibility = View.GONE
        } else {
            loadingBar.visibility = View.INVISIBLE
            downloadButton.visibility = View.VISIBLE
        }
        downloadButton.setImageResource(if (file.exists()) R.drawable.zd_play_1 else R.drawable.zd_download_attachment)


        if (file.exists()) {

            // If the same path is already set up, this returns, so a partial bind does not reload
            // the video and reset playback.
            if (videoPreview.tag != null && videoPreview.tag.toString() == file.absolutePath) {
                return
            }
            videoPreview.tag = file.absolutePath
            videoPreview.setVideoURI(Uri.parse(file.absolutePath))
            videoPreview.setOnCompletionListener(VideoCompletionListener(this))
            videoPreview.setOnPreparedListener(VideoPreparedListener(this,videoPreview))
            videoPreview.setOnErrorListener(MediaErrorListener(this,0))

        }
    }


}
