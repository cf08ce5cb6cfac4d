/*
 * Error listener for an Android MediaPlayer that first tells its UI the player is no longer
 * playing, through either a Boolean state or a callback, and then dispatches the configured
 * failure action.
 */
package app.ui2

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import app.platform.model.ZPActionData
import app.screen.ZPViewGenerationData
import app.ui.binding.MediaItem
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer
import ui.events.ErrorActionKey

class MediaErrorListener : MediaPlayer.OnErrorListener {
    val data: ZPViewGenerationData
    val sourceHolder: MediaItem
    val player: ZPMediaPlayer
    /**
     * Selects how listener is read: 0 for a MutableState<Boolean>, 1 for a (Boolean) -> Unit; each
     * constructor sets the matching pair, and onError casts by this value.
     */
    val kind: Int
    val listener: Any

    constructor(
        data: ZPViewGenerationData,
        player: ZPMediaPlayer,
        sourceHolder: MediaItem,
        f: Function1<Boolean, Unit>
    ) {
        kind = 1
        listener = f
        this.data = data
        this.sourceHolder = sourceHolder
        this.player = player
    }

    constructor(
        data: ZPViewGenerationData,
        isPlayerPlaying: MutableState<Boolean>,
        player: ZPMediaPlayer,
        sourceHolder: MediaItem
    ) {
        kind = 0
        this.data = data
        this.sourceHolder = sourceHolder
        this.player = player
        listener = isPlayerPlaying
    }

    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        when (kind) {
            0 -> {
                (listener as MutableState<Boolean>).value = false
            }
            else -> {
                (listener as Function1<Boolean, Unit>).invoke(false)
            }
        }
        val holder = this.sourceHolder
        val player = this.player
        val componentListener = data.componentListener
        // Dispatch needs both the item's onFailed action and a bound onFailed handler; the item's
        // action is sent as the payload, under an error-keyed handler.
        player.action?.onFailed?.let {
            holder.getActionBinder()?.onFailed?.run {
                componentListener.proceedDoPerform.invoke(
                    ZPActionData(createActionHandler(ErrorActionKey), it)
                )
            }
        }
        // Returning false leaves the error unhandled, so MediaPlayer then calls its completion
        // listener.
        return false
    }
}
