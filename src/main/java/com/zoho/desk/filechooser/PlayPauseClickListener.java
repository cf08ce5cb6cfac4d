/*
 * Toggles the preview video between playing and paused when the play icon is tapped. It keeps the
 * icon, the chronometer and the tick listener in step with the VideoView, then shows the controls
 * and schedules them to hide again after three seconds.
 */
package com.zoho.desk.filechooser;

import android.view.View;

import actions.HideControlsAction;

public final class PlayPauseClickListener implements android.view.View.OnClickListener {
    public final ZDFileChooserDetailedPreviewActivity activity;

    public PlayPauseClickListener(ZDFileChooserDetailedPreviewActivity zDFileChooserDetailedPreviewActivity) {
        activity = zDFileChooserDetailedPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        // The icon shows the next action: pause while playing, play while paused.
        if(activity.videoView.isPlaying()){
            activity.playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
            activity.videoView.pause();
            activity.timerView.stop();
        } else {
            activity.playIcon.setImageResource(R.drawable.zd_baseline_pause_circle_filled_24);
            activity.videoView.start();
            activity.timerView.start();
            // Registering on every start replaces any earlier listener, so progress updates resume
            // with playback.
            activity.timerView.setOnChronometerTickListener(new PreviewTimerTickListener(activity));
        }
        activity.controllerLayout.setVisibility(View.VISIBLE);
        activity.playIcon.setVisibility(View.VISIBLE);
        view.postDelayed(new HideControlsAction(activity,11),3000);
        // The total duration is formatted here, e.g. a 125000 ms video shows "02:05".
        activity.endTimeView.setText(ZDFileChooserUtil.getDuration(activity.videoView.getDuration()));
    }
}
