/*
 * One click listener class serves three ZDMediaPlayer views, with the action code choosing which
 * static handler receives the player and the clicked view.
 */
package com.zoho.desk.filechooser;

import android.view.View;

public final class PlayerClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ZDMediaPlayer player;

    public PlayerClickListener(ZDMediaPlayer zDMediaPlayer, int i) {
        action = i;
        // Every branch stores the same player; only the action code differs between instances.
        switch (i){
            case 0:
                player = zDMediaPlayer;
                break;
            case 1:
                player = zDMediaPlayer;
                break;
            default:
                player = zDMediaPlayer;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        // 0 toggles action visibility, 1 handles the audio icon, and any other code is treated as
        // play/pause.
        switch (this.action){
            case 0:
                ZDMediaPlayer.toggleActionVisibility(player,view);
                break;
            case 1:
                ZDMediaPlayer.onAudioIconClick(player,view);
                break;
            default:
                ZDMediaPlayer.onPlayPauseClick(player,view);
                break;
        }

    }
}
