/*
 * Lets the user drag a seek bar to move the fragment's video: touching pauses video and timer,
 * each progress change lands in tickCount, and release restarts both and seeks there.
 */
package com.zoho.desk.conversation.carousel

import android.widget.SeekBar
import com.zoho.desk.conversation.R

internal class SeekBarListener(private val fragment: VideoCarouselFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.tickCount = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // The timer stops too, so it cannot move the bar while the user drags it.
        fragment.playIcon!!.setImageResource(R.drawable.zd_baseline_play_circle_filled_24)
        fragment.timer!!.stop()
        fragment.videoView!!.pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.videoView!!.start()
        fragment.playIcon!!.setImageResource(R.drawable.zd_baseline_pause_circle_filled_24)
        // The progress is a percentage of the video's duration
        val playFrom = fragment.videoView!!.duration * (fragment.tickCount / 100f).toDouble()
        // Dividing by 100f keeps the fraction, which Int division would drop; e.g. duration 60000
        // ms and tickCount 25 give 15000 ms.
        fragment.videoView!!.seekTo(playFrom.toInt())
        fragment.timer!!.start()
    }
}
