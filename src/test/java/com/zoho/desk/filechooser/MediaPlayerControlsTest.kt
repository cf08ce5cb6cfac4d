/*
 * Checks ZDMediaPlayer's play controls in audio mode and in video mode. Each player is built on an
 * AppCompat-themed context with a path and a media type set. The test drives the player by
 * clicking its views and by calling its chronometer's tick listener directly. In audio mode the
 * icon toggles playback, and a tick sets the seek bar from the video view's position. In video
 * mode a tap on the video shows or hides the play overlay, and the overlay itself starts and stops
 * playback.
 */
package com.zoho.desk.filechooser

import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.VideoView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat's media player (as MediaSelectionHolder sets it up): its taps and timer ticks go through its listeners. */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerControlsTest {

    /**
     * The AppCompat theme is needed because the player's layout uses AppCompat widgets such as its
     * seek bar.
     */
    private fun player(type: String) = ZDMediaPlayer(ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppCompatR.style.Theme_AppCompat_Light)).apply {
        setPath("/tmp/voice-note.m4a")
        setMediaType(type)
    }

    @Test
    fun audioIconPlaysAndPausesAndTicksMoveTheSeekBar() {
        val player = player(ZDMediaPlayer.AUDIO)
        val icon = player.findViewById<ImageView>(R.id.play_status_icon)!!

        icon.performClick()
        assertTrue(player.isPlaying())

        // Audio still plays through the player's VideoView, whose shadow lets the test set the
        // duration.
        val video = player.getVideoPreview()!!
        shadowOf(video).setDuration(120000)
        video.seekTo(30000)
        val timer = player.findViewById<Chronometer>(R.id.timer)!!
        // Calls the tick listener directly instead of waiting for the chronometer. Position 30000
        // of 120000 ms gives progress 25.
        timer.onChronometerTickListener.onChronometerTick(timer)
        assertEquals(25, player.findViewById<AppCompatSeekBar>(R.id.audio_progress)!!.progress)

        icon.performClick()
        assertFalse(player.isPlaying())
    }

    @Test
    fun videoTapTogglesTheOverlayAndTheOverlayPlays() {
        val player = player(ZDMediaPlayer.VIDEO)
        val overlay = player.findViewById<ImageView>(R.id.play_action)!!
        val video = player.findViewById<VideoView>(R.id.video_preview)!!
        // In video mode the overlay starts out visible.
        assertEquals(View.VISIBLE, overlay.visibility)

        video.performClick()
        assertEquals(View.GONE, overlay.visibility)
        video.performClick()
        assertEquals(View.VISIBLE, overlay.visibility)

        // Starting playback from the overlay hides it, and pausing shows it again.
        overlay.performClick()
        assertTrue(player.isPlaying())
        assertEquals(View.GONE, overlay.visibility)
        overlay.performClick()
        assertFalse(player.isPlaying())
        assertEquals(View.VISIBLE, overlay.visibility)
    }
}
