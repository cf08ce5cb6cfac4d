/*
 * Forwards each chronometer tick, with the seek bar and player it was built with, to
 * ZDMediaPlayer.onTimerTick so progress can follow playback.
 */
package com.zoho.desk.filechooser;

import android.widget.Chronometer;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class PlayerTimerTickListener implements Chronometer.OnChronometerTickListener {
    public final ZDMediaPlayer player;
    public final AppCompatSeekBar seekBar;

    public PlayerTimerTickListener(AppCompatSeekBar appCompatSeekBar, ZDMediaPlayer zDMediaPlayer) {
        player = zDMediaPlayer;
        seekBar = appCompatSeekBar;
    }

    @Override
    public final void onChronometerTick(Chronometer view) {
        ZDMediaPlayer.onTimerTick(player, seekBar, view);
    }
}
