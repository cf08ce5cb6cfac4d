package com.zoho.desk.asap.asap_tickets.databinders

import android.media.MediaPlayer
import android.view.View

/**
 * The selector decides how target is cast: 0 means AddEditTicketBinder (1, the video
 * carousel's, stands in carousel/CarouselCompletionListener). A mismatched pair throws
 * ClassCastException.
 */
class MediaCompletionListener(val target: Any, val selector: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        when (selector) {
            0 -> {
                AddEditTicketBinder.invokePlayPauseUpdate(target as AddEditTicketBinder, mp)
            }
        }
    }
}
