package com.zoho.desk.asap.asap_tickets.databinders

import android.media.MediaPlayer
import android.view.View
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.carousel.VideoCarouselFragment
import com.zoho.desk.conversation.util.ZDUtil

/**
 * The selector decides how target is cast: 0 means AddEditTicketBinder, 1 means
 * VideoCarouselFragment. A mismatched pair throws
 * ClassCastException.
 */
class MediaCompletionListener(val target: Any, val selector: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        when (selector) {
            0 -> {
                AddEditTicketBinder.invokePlayPauseUpdate(target as AddEditTicketBinder, mp)
            }
            1 -> {
                (target as VideoCarouselFragment).also {
                    // The !! accesses throw if the fragment's views are unset when playback ends.
                    it.playIcon!!.setImageResource(R.drawable.zd_baseline_play_circle_filled_24)
                    it.timer!!.stop()
                    // Once playback ends, the full duration is shown.
                    it.startTimeText!!.text =
                        ZDUtil.getDuration(it.videoView!!.duration)
                    it.controllerLayout!!.visibility = View.VISIBLE
                    it.playIcon!!.visibility = View.VISIBLE
                }
            }
        }
    }
}
