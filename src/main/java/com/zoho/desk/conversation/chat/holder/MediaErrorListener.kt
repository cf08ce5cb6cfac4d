package com.zoho.desk.conversation.chat.holder

import android.media.MediaPlayer
import com.zoho.desk.conversation.R
import com.zoho.desk.filechooser.ZDMediaPlayer

class MediaErrorListener(
    val owner: Any,
    val type: Int,
) : MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Type 0 requires owner to be a VideoHolder. Any other type requires a ZDMediaPlayer, or
        // the cast throws ClassCastException.
        return when (type) {
            else -> {
                ZDMediaPlayer.onError(owner as ZDMediaPlayer, mp, what, extra)
            }
        }
    }
}
