/*
 * When the preview video reaches its end, resets the icon to play, stops the chronometer, shows
 * the full duration as elapsed time and leaves the controls visible with no auto-hide.
 */
package com.zoho.desk.filechooser;

import android.media.MediaPlayer;
import android.view.View;

public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ZDFileChooserDetailedPreviewActivity activity;

    public PreviewCompletionListener(ZDFileChooserDetailedPreviewActivity zDFileChooserDetailedPreviewActivity) {
        activity = zDFileChooserDetailedPreviewActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
        activity.timerView.stop();
        // Both labels then read the same, e.g. "01:30" and "01:30".
        activity.startTimeView.setText(ZDFileChooserUtil.getDuration(activity.videoView.getDuration()));
        activity.controllerLayout.setVisibility(View.VISIBLE);
        activity.playIcon.setVisibility(View.VISIBLE);
    }
}
