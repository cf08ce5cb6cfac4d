package app.media

import android.media.MediaPlayer
import android.widget.VideoView
import androidx.compose.runtime.MutableState
import app.ui2.PlayModeSwitchMap
import app.ui2.VideoPlayerLambda
import app.viewaction.FastForwardOrRewind
import app.viewaction.PlayOrPause
import app.viewaction.PlaybackSpeed
import app.viewaction.SeekTo
import app.viewaction.StopMedia
import kotlinx.coroutines.flow.FlowCollector

/**
 * The screen's view actions for one video view (for VideoViewBinder): a media action for
 * the player's key plays or pauses (PlayModeSwitchMap: toggle 1, play 2, pause 3), stops (the source set again
 * through [videoPlayer], so a later play starts it anew), seeks, skips or sets the speed of the prepared player.
 */
class VideoEventCollector(
    private val view: VideoView,
    private val nativePlayer: MutableState<MediaPlayer?>,
    private val videoPlayer: VideoPlayerLambda,
    private val isPlaying: MutableState<Boolean>,
    private val key: String,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is PlayOrPause -> if (value.mediaPlayerViewKey == key) {
                val play = when (PlayModeSwitchMap.`$SwitchMap$com$zoho$desk$platform$proto$businessLogic$ZPMediaPlayerUIAction$ZPPlayMedia$ZPPlayMode`[value.playMode.ordinal]) {
                    1 -> !view.isPlaying
                    2 -> true
                    3 -> false
                    else -> return
                }
                if (play) view.start() else view.pause()
                isPlaying.value = play
            }
            is StopMedia -> if (value.mediaPlayerViewKey == key) {
                view.stopPlayback()
                nativePlayer.value = null
                isPlaying.value = false
                videoPlayer()
            }
            is SeekTo -> if (value.mediaPlayerViewKey == key) view.seekTo(value.positionInMillis.toInt())
            is FastForwardOrRewind -> if (value.mediaPlayerViewKey == key) view.seekTo((view.currentPosition + value.intervalInMillis).toInt().coerceAtLeast(0))
            is PlaybackSpeed -> if (value.mediaPlayerViewKey == key) nativePlayer.value?.let { it.playbackParams = it.playbackParams.setSpeed(value.speed) }
        }
    }
}
