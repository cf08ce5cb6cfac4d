package app.ui2

import android.media.MediaPlayer
import android.widget.VideoView
import app.media.VideoEventCollector
import app.screen.ScreenState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class `VideoViewBinder`(
    private val screen: ScreenState,
    private val view: VideoView,
    private val onReady: Function1<MediaPlayer, Unit>,
    private val videoPlayer: VideoPlayerLambda,
    private val flag: MutableState<Boolean?>,
) : suspend (CoroutineScope) -> Unit {


    public override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Without a styleHolder nothing is collected, and the coroutine returns at once.
        val events = screen.styleHolder ?: return;
        // Each emission goes to a VideoEventCollector bound to this view and player.
        events.collect(VideoEventCollector(view, onReady, videoPlayer, flag, 4));
    }
}
