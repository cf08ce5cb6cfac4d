package app.ui2

import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.platform.model.SafeScrollableData
import app.platform.model.StateCache
import app.platform.model.ZPActionData
import app.platform.session.AppLogicHandler
import app.proto.ScreenConfig
import app.screen.ItemContent
import app.screen.ScreenState
import app.screen.ZPViewGenerationData
import app.screen.engineViewState
import app.ui.binding.AccessibilityState
import app.ui.binding.ItemSize
import app.ui.binding.MediaItem
import app.ui.binding.MediaPlayerBinder
import app.ui.binding.StyleItem
import app.ui.binding.currentValue
import app.ui.lazylist.LocalListItemValues
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPAccessibilityProperty
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A media player item (ItemContentLambda's media type): the media in VideoViewFactory (a VideoView
 * in its container) over the item's MediaPlayerBinder (its url or source, headers, scale type and player actions),
 * with its listeners — prepared (onMediaLoaded, the video scaled to its type), completion
 * (onMediaEnded), info (onBuffer/onBufferEnded), error (onFailed) — and pollVideoProgress (onPlayback) while it
 * plays; each action runs its method on the screen's engine. The screen's view actions reach VideoViewBinder →
 * VideoEventCollector: for the item's key they play, pause, stop (VideoPlayerLambda sets the source again), seek,
 * skip or set the speed; the player's controller item is drawn over the video.
 */
object MediaPlayerComposables {

    @Composable
    fun MediaPlayerContent(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        val player = item.mediaPlayer ?: return
        val values = LocalListItemValues.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val holder = remember(item, engine, values) {
            val state = engineViewState(item, engine, scope, values)
            val getState = state.getStateVariable
            MediaPlayerBinder(
                item.key, player, StyleItem(item.style, getState, scope), ItemSize(item.size, getState, scope), state,
                AccessibilityState(item.accessibilityProperties ?: ZPAccessibilityProperty(), getState, scope)
            )
        }
        val currentValues = rememberUpdatedState(values)
        val data = remember(item, engine) {
            // an action's method, with the action's arguments resolved, as a web view's actions run
            val dispatch: (ZPActionData) -> Unit = { action ->
                scope.launch(Dispatchers.IO) {
                    val params = HashMap<String, TypedValue?>(currentValues.value)
                    params.putAll(engine.resolveArguments(action.action?.arguments.orEmpty(), params, ArrayList()))
                    engine.executeMethod(action.actionHandler.methodId, params, TriggeredActionType.Unknown)
                }
            }
            ZPViewGenerationData(
                item.key, item, null, ScreenState(
                    engine.screenId, object : ScreenConfig { override val store: Any = engine }, StateCache(),
                    SafeScrollableData(false, false), null, dispatch, composableLambdaInstance(0, false) {}, (engine.logicHandler as? AppLogicHandler)?.viewActions, emptyMap(), true
                ), null
            )
        }
        val scaleType = holder.getScaleTypeState().currentValue()?.intValue?.let { ZPMediaPlayer.VideoScaleType.fromValue(it) }
            ?: ZPMediaPlayer.VideoScaleType.fit
        val address = holder.getUrlState().observed()?.stringValue?.takeIf { it.isNotEmpty() }
            ?: holder.getSourceState().observed()?.stringValue?.takeIf { it.isNotEmpty() }
        val headers = LinkedHashMap<String, String>().apply {
            holder.getHeadersState().forEach { (name, value) -> value.currentValue()?.stringValue?.let { put(name, it) } }
        }
        val isPlaying = remember(item) { mutableStateOf(false) }
        val nativePlayer = remember(item) { mutableStateOf<MediaPlayer?>(null) }
        val videoView = remember(item) { VideoView(context) }
        val container = remember(item) { FrameLayout(context) }
        val uri = address?.let { Uri.parse(it) } ?: Uri.EMPTY
        val shownUri = remember(item) { arrayOf(uri) }
        val density = LocalDensity.current
        // the source set again (after a stop) with the player's own listeners
        val videoPlayer = remember(item, uri) { VideoPlayerLambda(videoView, container, scaleType, holder, player, nativePlayer, data, uri, headers, isPlaying) }
        Box(paddedModifier(sizedModifier(modifier, holder.size), holder.size)) {
            AndroidView(factory = VideoViewFactory(density, container, videoView, false, scaleType, holder, player, nativePlayer, data, uri, headers, isPlaying), update = {
                if (shownUri[0] != uri) {
                    shownUri[0] = uri
                    setVideoSource(videoView, uri, headers)
                }
            })
            player.controllerUI?.let { ItemContent(Modifier, it, engine) }
        }
        // the playback position, every 100 ms while it plays
        val onPlayback = player.action?.onPlayback
        if (onPlayback != null) {
            LaunchedEffect(isPlaying.value) { pollVideoProgress(holder, videoView, isPlaying, data, onPlayback) }
        }
        LaunchedEffect(item, engine, videoPlayer) { VideoViewBinder(data, videoView, nativePlayer, videoPlayer, isPlaying).invoke(this) }
    }

    /**
     * The player's listeners over a (Boolean) -> Unit playing callback (the listeners' kind 1): prepared (the
     * callback gets [playing]), completion, info and error.
     */
    fun bindVideoListeners(
        data: ZPViewGenerationData, nativePlayer: MutableState<MediaPlayer?>, container: FrameLayout, view: VideoView,
        scaleType: ZPMediaPlayer.VideoScaleType?, player: ZPMediaPlayer, holder: MediaItem, onPlaying: (Boolean) -> Unit, playing: Boolean,
    ) {
        view.setOnPreparedListener(VideoPreparedListener(1, nativePlayer, playing, player, container, view, scaleType ?: ZPMediaPlayer.VideoScaleType.fit, holder, data, onPlaying))
        view.setOnCompletionListener(VideoCompletionListener(1, player, onPlaying, holder, data))
        view.setOnInfoListener(MediaInfoListener(data, holder, player, 0))
        view.setOnErrorListener(MediaErrorListener(data, player, holder, onPlaying))
    }

    /** The media a video view plays: its uri with the request headers. */
    fun setVideoSource(view: VideoView, uri: Uri, headers: Map<*, *>) {
        @Suppress("UNCHECKED_CAST")
        view.setVideoURI(uri, headers as Map<String, String>)
    }

    /**
     * The video view's size in its container for the video's width and height, by the scale type
     * (VideoScaleTypeSwitchMap): fit 1 the whole video inside, fill 2 stretched to the container, crop 3
     * the container covered (the overflow cut by the container), fillWidth 4 the container's width,
     * fillHeight 5 its height; centred.
     */
    fun applyVideoScale(container: FrameLayout, view: VideoView, scaleType: ZPMediaPlayer.VideoScaleType, width: Int, height: Int) {
        val boxWidth = container.width
        val boxHeight = container.height
        if (width <= 0 || height <= 0 || boxWidth <= 0 || boxHeight <= 0) return
        val scaleX = boxWidth.toFloat() / width
        val scaleY = boxHeight.toFloat() / height
        val scale = when (VideoScaleTypeSwitchMap.`$SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPMediaPlayer$VideoScaleType`[scaleType.ordinal]) {
            2 -> null
            3 -> maxOf(scaleX, scaleY)
            4 -> scaleX
            5 -> scaleY
            else -> minOf(scaleX, scaleY)
        }
        view.layoutParams = if (scale == null) {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        } else {
            FrameLayout.LayoutParams((width * scale).toInt(), (height * scale).toInt(), Gravity.CENTER)
        }
        container.clipChildren = true
    }
}
