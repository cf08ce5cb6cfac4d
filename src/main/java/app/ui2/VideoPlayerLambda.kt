/*
 * Prepares a VideoView when invoked. It first binds the player listeners through
 * MediaPlayerComposables, with the container, scale type, media item and playing and muted state.
 * Only then does it set the parsed URI and headers as the video source, so callbacks raised while
 * the source loads find the listeners in place.
 */
package app.ui2

import android.net.Uri
import android.widget.FrameLayout
import android.widget.VideoView
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import app.screen.ZPViewGenerationData
import app.ui.binding.MediaItem
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer

class VideoPlayerLambda(
    private val videoView: VideoView,
    private val container: FrameLayout,
    private val scaleType: ZPMediaPlayer.VideoScaleType?,
    private val mediaItem: MediaItem,
    private val props: ZPMediaPlayer,
    private val isPlaying: MutableState<MediaPlayer?>,
    private val onAction: ZPViewGenerationData,
    private val parsedUri: Uri,
    private val parsedHeaders: LinkedHashMap<String, String>,
    private val isMuted: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The muted flag is read once here, so the listeners get both this snapshot and a
        // BooleanStateSetter around the same state.
        val muted = isMuted.value as Boolean
        val isMuted2 = BooleanStateSetter(isMuted)
        MediaPlayerComposables.bindVideoListeners(onAction, isPlaying, container, videoView, scaleType, props, mediaItem, isMuted2, muted)
        MediaPlayerComposables.setVideoSource(videoView, parsedUri, parsedHeaders)
    }
}
