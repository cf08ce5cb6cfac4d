package app.ui2

import androidx.compose.runtime.MutableState
import android.media.MediaPlayer
import android.widget.FrameLayout
import android.widget.VideoView
import app.platform.model.ZPActionData
import app.screen.ZPViewGenerationData
import app.ui.binding.MediaItem
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer
import ui.events.DurationResult

/**
 * Notified by [android.media.MediaPlayer] when the prepared video stream can start
 * playback.
 *
 * Behavior:
 * 1. Save the prepared [MediaPlayer] reference into [nativePlayerRef].
 * 2. For [kind] 0, store the view's current `isPlaying` value in [extra]; otherwise
 *    pass [autoScale] to the [extra] callback.
 * 3. Attach a [VideoSizeListener]; for [kind] 0 only when [autoScale] is false.
 * 4. Fire `MediaPlayer.action.onMediaLoaded` with the video duration.
 */
internal class VideoPreparedListener(
    private val kind: Int,
    private val nativePlayerRef: MutableState<MediaPlayer?>,
    private val autoScale: Boolean,
    private val mediaPlayer: ZPMediaPlayer,
    private val container: FrameLayout,
    private val videoView: VideoView,
    private val scaleType: ZPMediaPlayer.VideoScaleType,
    private val actionResolver: MediaItem,
    private val data: ZPViewGenerationData,
    /** Either the isPlaying state holder (kind 0) or a (Boolean)->Unit callback. */
    private val extra: Any?
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        when (kind) {
            0 -> {
                // The reference is saved before the cast of [extra], so it is set even if that
                // cast throws.
                nativePlayerRef.value = player
                (extra as MutableState<Boolean>).value = videoView.isPlaying

                // When [autoScale] is true, kind 0 attaches no size listener; other kinds attach
                // one whatever [autoScale] is.
                if (!autoScale) {
                    player.setOnVideoSizeChangedListener(
                        VideoSizeListener(container, videoView, scaleType, 0)
                    )
                }

                // Both the item's onMediaLoaded property and the resolver's handler must be
                // non-null; if either is missing, no action is sent.
                mediaPlayer.action?.onMediaLoaded?.let { prop ->
                    actionResolver.getActionBinder()?.onMediaLoaded?.let { handler ->
                        val durationResult = DurationResult(videoView.duration.coerceAtLeast(0))
                        val request = handler.createActionHandler(durationResult)
                        data.componentListener.proceedDoPerform(ZPActionData(request, prop))
                    }
                }
            }
            else -> {
                // Here [extra] must be a (Boolean) -> Unit, or the cast throws. It receives
                // [autoScale], not the view's playing state.
                nativePlayerRef.value = player
                (extra as (Boolean) -> Unit).invoke(autoScale)
                // The size listener gets kind 1 here, where the kind 0 branch passes 0.
                player.setOnVideoSizeChangedListener(
                    VideoSizeListener(container, videoView, scaleType, 1)
                )

                mediaPlayer.action?.onMediaLoaded?.let { prop ->
                    actionResolver.getActionBinder()?.onMediaLoaded?.let { handler ->
                        val durationResult = DurationResult(videoView.duration.coerceAtLeast(0))
                        val request = handler.createActionHandler(durationResult)
                        data.componentListener.proceedDoPerform(ZPActionData(request, prop))
                    }
                }
            }
        }
    }
}
