/*
 * Handles a tap on a video row's button. If the local copy is missing and the button has no tag,
 * it only swaps the button for the loading bar. Otherwise it switches the video preview between
 * playing and paused.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.holder.VideoHolder
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.pojo.Chat
import java.io.File

/** Plays or pauses the video row once its file is available locally. */
class VideoPlayClickListener(
    val target: VideoHolder,
    val payload: Chat
) : View.OnClickListener {

    override fun onClick(view: View) {
        val holder = target as VideoHolder
        val chat = payload as Chat

        val attachment = ZDAttachmentUtil.getAttachment(holder.messageModel.message)

        // The path has the same layout that AttachmentPreviewClickListener checks:
        // filesDir/<appId>/<messageId>_<attachment name>.
        val localPath =
            holder.itemView.context.filesDir.absolutePath + "/${chat.appId}/${holder.messageModel.message.chat.messageId}" + "_${attachment.name}"

        val downloadedFile = File(localPath)

        val button = holder.downloadButton
        val progressBar = holder.loadingBar

        // A button with a non-null tag goes to the play branch even when the file is missing.
        if (button.tag == null && !downloadedFile.exists()) {
            progressBar.visibility = View.VISIBLE
            button.visibility = View.GONE
        } else {
            val video = holder.videoPreview
            // When there is no preview view, nothing plays, but the loading bar is still hidden.
            video?.let {
                // A playing video is paused and shows zd_play_1. A paused video starts and shows
                // zd_play_2.
                if (it.isPlaying) {
                    button.setImageResource(R.drawable.zd_play_1)
                    it.pause()
                } else {
                    button.setImageResource(R.drawable.zd_play_2)
                    it.start()
                }
            }
            // INVISIBLE hides the bar but keeps its space in the layout.
            progressBar.visibility = View.INVISIBLE
        }
    }
}
