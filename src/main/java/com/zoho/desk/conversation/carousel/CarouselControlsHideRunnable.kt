package com.zoho.desk.conversation.carousel

import android.view.View

/**
 * Hides a video page's controls a while after they were shown.
 */
class CarouselControlsHideRunnable(val payload: VideoCarouselFragment) : Runnable {
    override fun run() {
        val fragment = payload as VideoCarouselFragment
        // The controls are hidden only while the video is playing. Any of the three views
        // being null throws.
        if (fragment.videoView!!.isPlaying) {
            fragment.controllerLayout!!.visibility = View.GONE
            fragment.playIcon!!.visibility = View.GONE
        }
    }
}
