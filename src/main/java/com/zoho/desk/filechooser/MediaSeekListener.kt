/*
 * Connects a SeekBar to a VideoView through the shared ZDMediaPlayer. Each progress change is
 * stored on the player. Grabbing the thumb stops the timer, pauses playback and shows play icons.
 * Releasing it restarts playback, seeks and shows pause icons.
 */
package com.zoho.desk.filechooser

import android.widget.SeekBar
import android.widget.VideoView

internal class MediaSeekListener(private val mediaPlayer: ZDMediaPlayer,
                              private val videoView: VideoView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        mediaPlayer.progress = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        mediaPlayer.timer?.stop()
        videoView.pause()
        mediaPlayer.audioPlayIcon?.let {
                it.setImageResource(R.drawable.zd_play)
            }
        mediaPlayer.playAction?.setImageResource(R.drawable.zd_baseline_play_circle_filled_24)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        videoView.start()
        // The stored progress is a percentage of duration(). For example, duration 200000 with
        // progress 25 seeks to 50000.
        videoView.seekTo((mediaPlayer.duration() * (mediaPlayer.progress / 100f)).toInt())
        mediaPlayer.timer?.start()
        mediaPlayer.audioPlayIcon?.let {
                it.setImageResource(R.drawable.zd_pause)
        }
        mediaPlayer.playAction?.setImageResource(R.drawable.zd_pause_video)
    }
}
