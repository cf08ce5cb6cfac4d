/*
 * On each chronometer tick, derives the preview video's progress as a percentage of its duration.
 * It moves the seek bar there, stores the same value in seekPosition for the next seek and updates
 * the elapsed-time label.
 */
package com.zoho.desk.filechooser;

import android.widget.Chronometer;

public final class PreviewTimerTickListener implements Chronometer.OnChronometerTickListener {
    public final ZDFileChooserDetailedPreviewActivity activity;

    public PreviewTimerTickListener(ZDFileChooserDetailedPreviewActivity zDFileChooserDetailedPreviewActivity) {
        activity = zDFileChooserDetailedPreviewActivity;
    }

    @Override
    public final void onChronometerTick(Chronometer view) {
        ZDFileChooserDetailedPreviewActivity zDFileChooserDetailedPreviewActivity=this.activity;
        int duration = activity.videoView.getDuration();
        double total = (double) duration;
        double progressPercentage2 = (activity.videoView.getCurrentPosition() * 1.0 / total);
        // Position 30000 ms of a 120000 ms video gives 0.25, which rounds to a progress of 25.
        activity.progressBar.setProgress((int) Math.round(progressPercentage2 * 100.0));
        zDFileChooserDetailedPreviewActivity.seekPosition = (int) Math.round(progressPercentage2 * 100.0);
        activity.startTimeView.setText(ZDFileChooserUtil.getDuration(activity.videoView.getCurrentPosition()));
    }
}
