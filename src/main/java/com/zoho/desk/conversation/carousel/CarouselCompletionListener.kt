/*
 * When a video page finishes playing, this puts back the play icon and the controls, stops the
 * page's timer and sets the start-time label to the video's full duration.
 */
package com.zoho.desk.conversation.carousel

import android.media.MediaPlayer
import android.view.View
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.util.ZDUtil

/**
 * The end of a video page's playback.
 */
class CarouselCompletionListener(val target: VideoCarouselFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        (target as VideoCarouselFragment).also {
            it.playIcon!!.setImageResource(R.drawable.zd_baseline_play_circle_filled_24)
            it.timer!!.stop()
            it.startTimeText!!.text =
                ZDUtil.getDuration(it.videoView!!.duration.toLong())
            // The controls stay up after playback ends, because CarouselControlsHideRunnable hides
            // them only while the video is playing.
            it.controllerLayout!!.visibility = View.VISIBLE
            it.playIcon!!.visibility = View.VISIBLE
        }
    }
}
