/*
 * On each chronometer tick, moves a seek bar to match a video's playback position and increments a
 * counter on the target. Kind 0 targets a VideoCarouselFragment and also updates its elapsed-time
 * text; any other kind targets a VideoHolder.
 */
package com.zoho.desk.conversation.carousel

import android.widget.Chronometer
import com.zoho.desk.conversation.chat.holder.VideoHolder
import com.zoho.desk.conversation.util.ZDUtil
import kotlin.math.roundToInt

/**
 * Chronometer tick handler that updates playback progress; [kind] selects the target type.
 */
class CarouselTickListener(private val target: Any, private val kind: Int) : Chronometer.OnChronometerTickListener {
    override fun onChronometerTick(chronometer: Chronometer?) {
        when (kind) {
            0 -> {
                val fragment = this.target as VideoCarouselFragment
                fragment.tickCount += 1
                val duration = fragment.videoView!!.duration
                // Multiplying by 1.0 forces floating-point division. For example, 15000 ms into a
                // 60000 ms video gives 0.25, which becomes progress 25 out of 100. A NaN from a
                // zero duration rounds to 0 under Math.round.
                val percent = fragment.videoView!!.currentPosition * 1.0 / duration
                fragment.seekBar!!.progress = Math.round(percent * 100).toInt()
                fragment.startTimeText!!.text = ZDUtil.getDuration(fragment.videoView!!.currentPosition.toLong())
            }
            else -> {
                val handler = this.target as VideoHolder
                handler.progress += 1
                val videoPreview = handler.videoPreview
                val duration = videoPreview.duration
                val percent = videoPreview.currentPosition * 1.0 / duration
                // Uses the same percentage as kind 0, but roundToInt throws on NaN instead of
                // yielding 0.
                val progressPercent = (percent * 100).roundToInt()
                handler.seekBar.progress = progressPercent
            }
        }
    }
}
