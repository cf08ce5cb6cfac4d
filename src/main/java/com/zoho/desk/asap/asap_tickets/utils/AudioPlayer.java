/*
 * Wraps one MediaPlayer set up for media audio and holds playback back until the player reports it
 * is prepared. playSound installs the completion callback and then calls applyPlaybackSpeed. If
 * the player is not prepared or no audioFile is set, that call only records playWhenPrepared, and
 * onPrepared repeats it once. No start() is called here, so setting the speed through
 * setPlaybackParams is the only step in this class that can make the player run.
 */
package com.zoho.desk.asap.asap_tickets.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public final class AudioPlayer implements MediaPlayer.OnPreparedListener{
    public MediaPlayer mediaPlayer;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public File audioFile;
    /**
     * Snapshot taken right after the speed is applied; nothing here updates it when playback ends
     * or pauses.
     */
    public boolean isPlaying;
    public float playbackSpeed = 1.0f;
    public boolean isPrepared;
    public boolean playWhenPrepared;
    public AudioPlayer(){
        mediaPlayer = new MediaPlayer();
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA).build();
        mediaPlayer.setAudioAttributes(audioAttributes);
        // onPrepared fires only after a data source is set and the player is prepared, so
        // isPrepared stays false until then.
        mediaPlayer.setOnPreparedListener(this);
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        if(playWhenPrepared){
            // The flag is cleared before the retry; if audioFile is still null, applyPlaybackSpeed
            // sets it again and waits for another prepare.
            playWhenPrepared=false;
            applyPlaybackSpeed();
        }
    }

    public final void applyPlaybackSpeed(){
        if(isPrepared && audioFile!=null){
            if(mediaPlayer!=null){
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                if(params!=null){
                    PlaybackParams playBackParam = params.setSpeed(playbackSpeed);
                    if(playBackParam!=null && mediaPlayer!=null){
                        mediaPlayer.setPlaybackParams(playBackParam);
                    }
                }
            }
            // Read immediately after the speed change, so it reflects the player state at that
            // moment.
            isPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
        }else{
            playWhenPrepared=true;
        }
    }

    /**
     * Starts the prepared captcha audio at the chosen speed; onFinished runs when it ends.
     */
    public final void playSound(kotlin.jvm.functions.Function0<kotlin.Unit> onFinished) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> onFinished.invoke());
        }
        applyPlaybackSpeed();
    }
}
