/*
 * Handles clicks on a carousel page's views according to kind. Kind 0 flips the selection of the
 * page's chat layout. Kind 1 toggles video playback along with the play icon and the chronometer.
 * Any other kind shows or hides the controller overlay. Every access to the fragment's fields uses
 * !!, so the listener relies on VideoCarouselFragment having already looked up its views and
 * received its arguments.
 */
package com.zoho.desk.conversation.carousel

import android.view.View
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.util.ZDUtil
import app.manager.AppUtils

/**
 * Click handler for the views of [VideoCarouselFragment]; [kind] selects the action.
 */
class CarouselClickListener(private val fragment: VideoCarouselFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Passes the inverse of the chat layout's current selection, so each click flips
                // it.
                AppUtils.updateChatLayoutSelection(
                    fragment.message!!,
                    fragment.layout!!,
                    fragment.viewModel as CarouselViewModel,
                    fragment.chatLayout!!.isSelected().not()
                )
            }
            1 -> {
                    if (fragment.videoView!!.isPlaying) {
                    fragment.playIcon!!.setImageResource(R.drawable.zd_baseline_play_circle_filled_24)
                        fragment.videoView!!.pause()
                        fragment.timer!!.stop()
                    } else {
                    fragment.playIcon!!.setImageResource(R.drawable.zd_baseline_pause_circle_filled_24)
                        fragment.videoView!!.start()
                        fragment.timer!!.start()
                        // Each start installs a kind-0 tick listener, so every chronometer tick
                        // moves the seek bar and elapsed-time text while the video plays.
                        fragment.timer!!.onChronometerTickListener = CarouselTickListener(fragment, 0)
                    }
                    fragment.showControls(v!!)
                // The end time is recomputed from the video's duration on every play or pause
                // click.
                fragment.endTimeText!!.text = ZDUtil.getDuration(fragment.videoView!!.duration.toLong())
            }
            2 -> {
                    // If the controls are visible, this hides them and the play icon at once.
                    // Otherwise showControls reveals them and posts a delayed task.
                    if (fragment.controllerLayout!!.isShown) {
                        fragment.controllerLayout!!.visibility = View.GONE
                        fragment.playIcon!!.visibility = View.GONE
                    } else {
                        fragment.showControls(v!!)
                    }
            }
            else -> {
                    if (fragment.controllerLayout!!.isShown) {
                        fragment.controllerLayout!!.visibility = View.GONE
                        fragment.playIcon!!.visibility = View.GONE
                    } else {
                        fragment.showControls(v!!)
                    }
            }
        }
    }
}
