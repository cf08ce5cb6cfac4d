/*
 * Pauses the video while the seek bar is being dragged and resumes it at the released position,
 * storing each change in holder.progress.
 */
package com.zoho.desk.conversation.chat.holder

import android.widget.SeekBar
import android.widget.VideoView
import com.zoho.desk.conversation.R

class VideoSeekBarListener(val holder: VideoHolder, val videoView: VideoView) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        holder.progress = progress
        // Reaching 100 shows the play icon again.
        if (progress == 100) {
            holder.downloadButton.setImageResource(R.drawable.zd_play_1)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        holder.downloadButton.setImageResource(R.drawable.zd_play_1)
        holder.timer.stop()
        videoView.pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        videoView.start()
        holder.downloadButton.setImageResource(R.drawable.zd_play_2)
        val duration: Int = holder.videoPreview.duration
        // Progress is a percentage of the duration; for example, 25 on a 60000 ms video seeks to
        // 15000 ms.
        val value = duration.toDouble() * (holder.progress / 100f)
        videoView.seekTo(value.toInt())
        holder.timer.start()
    }
}
