/*
 * Handles MediaPlayer errors for two owners, chosen by type. Type 0 expects a VideoHolder and
 * resets its play icon and timer. Any other value expects a ZDMediaPlayer and defers to its
 * onError.
 */
package com.zoho.desk.conversation.chat.holder

import android.media.MediaPlayer
import com.zoho.desk.conversation.R
import com.zoho.desk.filechooser.ZDMediaPlayer

class MediaErrorListener(
    val owner: Any,
    val type: Int,
) : MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return when (type) {
            0 -> {
                val holder = owner as VideoHolder
                holder.downloadButton.setImageResource(R.drawable.zd_play_1)
                holder.timer.stop()
                // Returning true marks the error as handled, so MediaPlayer skips its completion
                // callback.
                true
            }
            else -> {
                ZDMediaPlayer.onError(owner as ZDMediaPlayer, mp, what, extra)
            }
        }
    }
}
