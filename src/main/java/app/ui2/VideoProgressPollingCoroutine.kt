/*
 * Polls a VideoView while a coroutine scope stays active and reports its position through the
 * screen's proceedDoPerform callback, wrapped with the given action. The playing flag is checked
 * once on entry. Each tick then reads the media item's action binder afresh.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import android.widget.VideoView
import app.platform.model.ZPActionData
import app.screen.ZPViewGenerationData
import app.ui.binding.MediaItem
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ui.events.PlaybackProgress

suspend fun CoroutineScope.pollVideoProgress(
  playerHolder: MediaItem,
  videoView: VideoView,
  isPlayingState: MutableState<Boolean>,
  viewData: ZPViewGenerationData,
  action: ZPAction
) {
  if (!isPlayingState.value) return
  // Reports the playback position every 100 ms while the scope is active
  while (isActive) {
    // delay also throws when the coroutine is cancelled, so the loop ends there or at the isActive
    // check.
    delay(100L)
    val mediaActions = playerHolder.getActionBinder()
    if (mediaActions != null) {
      val onPlayback = mediaActions.onPlayback
      if (onPlayback != null) {
        // A tick with no binder or no onPlayback handler sends nothing. VideoView reports -1 for
        // an unknown duration, which is clamped here to 0.
        val playbackEvent =
          PlaybackProgress(
            videoView.currentPosition,
            videoView.duration.coerceAtLeast(0)
          )
        val playbackData = onPlayback.createActionHandler(playbackEvent)
        val callbackHolder = viewData.componentListener
        val proceedCallback = callbackHolder.proceedDoPerform
        proceedCallback.invoke(
          ZPActionData(
            playbackData,
            action
          )
        )
      }
    }
  }
}
