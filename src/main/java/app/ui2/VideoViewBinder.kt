/*
 * Coroutine that collects the item's componentListener flow into a VideoEventCollector, which gets
 * the VideoView, ready-player state, player lambda, flag and item key. If there is no flow, it
 * returns at once; otherwise it stays suspended while the flow emits.
 */
package app.ui2

import android.media.MediaPlayer
import android.widget.VideoView
import app.media.VideoEventCollector
import app.screen.ZPViewGenerationData
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class `VideoViewBinder`(
    private val screen: ZPViewGenerationData,
    private val view: VideoView,
    private val onReady: MutableState<MediaPlayer?>,
    private val videoPlayer: VideoPlayerLambda,
    private val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {


    public override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val events = screen.componentListener.styleHolder ?: return;
        events.collect(VideoEventCollector(view, onReady, videoPlayer, flag, screen.key));
    }
}
