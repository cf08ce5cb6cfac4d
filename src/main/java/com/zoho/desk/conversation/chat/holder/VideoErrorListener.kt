package com.zoho.desk.conversation.chat.holder

import android.media.MediaPlayer
import com.zoho.desk.conversation.R

/** Resets the video row's play button and timer when playback fails; the error counts as handled. */
class VideoErrorListener(
    val owner: VideoHolder
) : MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        val holder = owner as VideoHolder
        holder.downloadButton.setImageResource(R.drawable.zd_play_1)
        holder.timer.stop()
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // the completion listener.
        return true
    }
}
