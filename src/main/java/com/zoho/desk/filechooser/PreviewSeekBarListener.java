/*
 * Lets the user scrub the preview video. Dragging pauses playback and the chronometer, the bar's
 * progress is kept in the activity's seekPosition, and releasing resumes playback and jumps to
 * that percentage of the duration.
 */
package com.zoho.desk.filechooser;

import android.widget.SeekBar;

public final class PreviewSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ZDFileChooserDetailedPreviewActivity activity;

    public PreviewSeekBarListener(ZDFileChooserDetailedPreviewActivity zDFileChooserDetailedPreviewActivity) {
        activity = zDFileChooserDetailedPreviewActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This also runs for programmatic updates from the tick listener, so seekPosition holds
        // the latest bar value either way.
        activity.seekPosition=progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        activity.playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
        activity.timerView.stop();
        activity.videoView.pause();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        activity.videoView.start();
        activity.playIcon.setImageResource(R.drawable.zd_baseline_pause_circle_filled_24);
        int length = activity.videoView.getDuration();
        // seekPosition is read as a percentage: 25 on a 200000 ms video seeks to 50000 ms.
        activity.videoView.seekTo((int) ((((double) length) * ((double) (activity.seekPosition / 100.0F)))));
        activity.timerView.start();
    }
}
