package app.ui2

import androidx.compose.runtime.MutableState
import android.media.MediaPlayer
import app.platform.model.ZPActionData
import app.screen.ZPViewGenerationData
import app.ui.binding.MediaItem
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer
import ui.events.EmptyResult

/**
 * Notified by [android.media.MediaPlayer] when the played video reaches its end.
 *
 * Behavior:
 * 1. Reset the playing flag so the UI knows playback stopped.
 * 2. Fire `MediaPlayer.action.onMediaEnded` to the host's action handler.
 */
internal class VideoCompletionListener(
    private val kind: Int,
    private val mediaPlayer: ZPMediaPlayer,
    /** Either the isPlaying state holder (kind 0) or a `(Boolean)->Unit` callback. */
    private val callbackRef: Any?,
    private val actionResolver: MediaItem,
    private val data: ZPViewGenerationData
) : MediaPlayer.OnCompletionListener {
    /**
     * The playing flag is cleared before the action is sent, so the flag is already false when the
     * action handler runs.
     */
    override fun onCompletion(player: MediaPlayer) {
        when (kind) {
            // Kind 0 writes false into a state holder, and other kinds call a callback with false.
            // Either cast throws if [callbackRef] has the other shape.
            0 -> {
                (callbackRef as MutableState<Boolean>).value = false

                // Sent only when both the item's onMediaEnded property and the resolver's handler
                // exist. EmptyResult is passed because completion carries no value.
                mediaPlayer.action?.onMediaEnded?.let { prop ->
                    actionResolver.getActionBinder()?.onMediaEnded?.let { handler ->
                        val request = handler.createActionHandler(EmptyResult)
                        data.componentListener.proceedDoPerform(ZPActionData(request, prop))
                    }
                }
            }
            else -> {
                (callbackRef as (Boolean) -> Unit).invoke(false)

                mediaPlayer.action?.onMediaEnded?.let { prop ->
                    actionResolver.getActionBinder()?.onMediaEnded?.let { handler ->
                        val request = handler.createActionHandler(EmptyResult)
                        data.componentListener.proceedDoPerform(ZPActionData(request, prop))
                    }
                }
            }
        }
    }
}
