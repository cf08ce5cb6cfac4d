package com.zoho.desk.conversation.chat.holder

import android.media.MediaPlayer
import com.zoho.desk.conversation.R

/** Rewinds the video row's seek bar, shows the play icon and stops its timer when playback ends. */
class VideoCompletionListener(val target: VideoHolder) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
                (target as VideoHolder).also {
                    it.seekBar.progress = 0
                    it.downloadButton.setImageResource(
                        R.drawable.zd_play_1
                    )
                    it.timer.stop()
                }
    }
}
