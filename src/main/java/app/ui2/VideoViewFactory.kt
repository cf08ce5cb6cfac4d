/*
 * Builds the host view for a video player. It sizes a shared container and VideoView, binds the
 * playback listeners and the video source, then places the VideoView inside the container. The
 * class serves as a (Context) -> ViewGroup factory, but every view it touches comes from its
 * constructor, so each invoke reconfigures the same container and VideoView rather than creating
 * new ones. Layout and listeners are set first, the source next, and attachment last.
 */
package app.ui2

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import app.screen.ZPViewGenerationData
import app.ui.binding.MediaItem
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer
import kotlin.math.roundToInt
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class VideoViewFactory(
    val density: Density,
    val container: FrameLayout,
    val videoView: VideoView,
    val fillParent: Boolean,
    val scaleType: ZPMediaPlayer.VideoScaleType,
    val controller: MediaItem,
    val player: ZPMediaPlayer,
    val playbackState: MutableState<MediaPlayer?>,
    val mediaItem: ZPViewGenerationData,
    val uri: Uri,
    val headers: LinkedHashMap<*, *>,
    val loadingState: MutableState<Boolean>
) : (Context) -> ViewGroup {

    /**
     * ctx is not used, and the returned ViewGroup is always the container field.
     */
    override fun invoke(ctx: Context): ViewGroup {
        // One dp converted to pixels and rounded: for example, a density of 2.75 gives 2.75f,
        // which rounds to 3 px.
        val sizePx = with(this.density) { 1f.dp.toPx() }.roundToInt()

        // When fillParent is true, the container and the video get a fixed sizePx square.
        // Otherwise both use MATCH_PARENT in each dimension.
        this.container.layoutParams = if (this.fillParent) {
            FrameLayout.LayoutParams(sizePx, sizePx)
        } else {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        this.videoView.setBackgroundColor(Color.TRANSPARENT)
        this.videoView.layoutParams = if (this.fillParent) {
            FrameLayout.LayoutParams(sizePx, sizePx)
        } else {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        // Read before any listener is rebound, so bindVideoListeners learns whether the VideoView
        // was already playing when this factory ran.
        val wasPlaying = this.videoView.isPlaying

        MediaPlayerComposables.bindVideoListeners(
            this.mediaItem,
            this.playbackState,
            this.container,
            this.videoView,
            this.scaleType,
            this.player,
            this.controller,
            BooleanStateSetter(this.loadingState),
            wasPlaying
        )

        // The four listeners share the same states, player and controller. All of them are
        // installed before setVideoSource, so events raised while the new source prepares reach
        // these listeners.
        this.videoView.setOnPreparedListener(
            VideoPreparedListener(
                0,
                this.playbackState,
                this.fillParent,
                this.player,
                this.container,
                this.videoView,
                this.scaleType,
                this.controller,
                this.mediaItem,
                this.loadingState
            )
        )

        this.videoView.setOnCompletionListener(
            VideoCompletionListener(
                0,
                this.player,
                this.loadingState,
                this.controller,
                this.mediaItem
            )
        )

        this.videoView.setOnInfoListener(
            MediaInfoListener(
                this.mediaItem,
                this.controller,
                this.player,
                0
            )
        )

        this.videoView.setOnErrorListener(
            MediaErrorListener(
                this.mediaItem,
                this.loadingState,
                this.player,
                this.controller
            )
        )

        MediaPlayerComposables.setVideoSource(this.videoView, this.uri, this.headers)
        // Detach from any previous parent before adding to the container
        (this.videoView.parent as? ViewGroup)?.removeView(this.videoView)
        // ViewGroup.addView throws when the child still has a parent, so the detach above must run
        // first.
        this.container.addView(this.videoView)
        return this.container
    }
}
