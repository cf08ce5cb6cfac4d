/*
 * Info listener for an Android MediaPlayer that turns buffering start and end notices into the
 * matching configured actions, sent through the component listener of the given view data.
 */
package app.ui2

import android.media.MediaPlayer
import app.platform.model.ZPActionData
import app.screen.ZPViewGenerationData
import app.ui.binding.MediaItem
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer
import ui.events.BufferActionKey
import ui.events.BufferEndedActionKey

class MediaInfoListener(
    val data: ZPViewGenerationData,
    val sourceHolder: MediaItem,
    val player: ZPMediaPlayer,
    val kind: Int
) : MediaPlayer.OnInfoListener {
    override fun onInfo(p0: MediaPlayer?, p1: Int, p2: Int): Boolean {
        with(data) {
            when (p1) {
                // Each case fires only when the player item defines the action and the binder
                // supplies a handler for it; if either is missing, dispatch is skipped without
                // notice.
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    player.action?.onBuffer?.let {
                        sourceHolder.getActionBinder()?.onBuffer?.run {
                            componentListener.proceedDoPerform.invoke(
                                ZPActionData(createActionHandler(BufferActionKey), it)
                            )
                        }
                    }
                }
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    player.action?.onBufferEnded?.let {
                        sourceHolder.getActionBinder()?.onBufferEnded?.run {
                            componentListener.proceedDoPerform.invoke(
                                ZPActionData(createActionHandler(BufferEndedActionKey), it)
                            )
                        }
                    }
                }
                else -> return false
            }
        }
        // True is returned for both buffering codes even when nothing was sent; other codes return
        // false.
        return true
    }
}
