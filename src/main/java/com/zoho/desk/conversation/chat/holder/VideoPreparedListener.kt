/*
 * Runs once the VideoView has prepared: shows the video length, starts the holder's timer and
 * wires the seek bar. The tick listener measures elapsed ms from the chronometer's base. When that
 * equals the video duration, it stops the timer, pauses playback and restores the play icon.
 */
package com.zoho.desk.conversation.chat.holder

import android.media.MediaPlayer
import android.os.SystemClock
import android.widget.Chronometer
import android.widget.VideoView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.util.ZDUtil

class VideoPreparedListener(val holder: VideoHolder, val videoView: VideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        holder.downloadButton.setImageResource(R.drawable.zd_play_1)
        holder.lengthText.text = ZDUtil.getDuration(holder.videoPreview.duration.toLong())


        holder.timer.start()

        holder.timer.onChronometerTickListener = object : Chronometer.OnChronometerTickListener {
            override fun onChronometerTick(chronometer: Chronometer) {
                val ms = SystemClock.elapsedRealtime() - chronometer.base
                val duration: Int = holder.videoPreview.duration

                if (duration.toLong() == ms) {
                    holder.timer.stop()
                    holder.videoPreview.pause()
                    holder.downloadButton.setImageResource(R.drawable.zd_play_1)
                }
            }
        }

        // The seek bar restarts at 0 for each prepared video.
        holder.seekBar.progress = 0
        holder.seekBar.setOnSeekBarChangeListener(VideoSeekBarListener(holder, videoView))
    }
}
