/*
 * Drives a media player item through ItemContent with a real AppLogicHandler and AppViewModel, so
 * engine methods run as the app runs them. Each event method upper-cases its own name into the
 * global variable of that name, so the test can tell which listener fired by reading
 * engine.globalStates. Player events are raised by calling the VideoView's listeners through its
 * shadow or by reflection. The engine's play, pause, stop and seek methods are checked against the
 * VideoView's state. waitFor couples main-looper time with real sleeps, and each test ends by
 * idling the looper.
 */
package app.ui2

import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.platform.session.AppLogicHandler
import app.platform.session.AppViewModel
import app.platform.session.PlatformSession
import app.screen.ItemContent
import com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.systemMethod.ToUpperCase
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPResource
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.businessLogic.ZPUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPViewAction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPAuthorisedUrl
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayerAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.jvm.internal.Ref

/**
 * A media player item: its url in a VideoView, the player's events (loaded, buffering, ended, failed) run their
 * methods through the listeners, and the engine's play/pause/stop/seek actions for its key reach the
 * video (VideoViewBinder → VideoEventCollector; a stop sets the source again through VideoPlayerLambda).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MediaPlayerItemTest {

    @After
    fun tearDown() {
        // Both tests register an AppManager in this shared map. Clearing it keeps the next test
        // from finding this one's.
        AppRegistry.instances.clear()
    }

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)

    /**
     * Each name is at once a global variable, a method and the target of one of the item's
     * actions.
     */
    private val events = listOf("loaded", "buffering", "ended", "failed")

    // a method that stores its name, upper-cased, in the global variable of that name
    private fun result(name: String) = ZPMethod(name = name, firstAction = "r", action = mapOf("r" to ZPMethodAction(
        systemAction = ZPSystemMethod(toUpperCase = ToUpperCase(static(TypedValue(name))), returnValue = ZPOutput(name, ZPScope.Global)))))

    /**
     * A method with one UI action that plays or pauses the player with the given key. The test
     * expects only a player whose key matches to respond, so "other" reaches none here.
     */
    private fun play(name: String, key: String, mode: ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode) = ZPMethod(name = name, firstAction = "p", action = mapOf("p" to ZPMethodAction(
        uiAction = ZPUIAction(viewAction = ZPViewAction(mediaPlayerUIAction = ZPMediaPlayerUIAction(playOrPauseMedia = ZPMediaPlayerUIAction.ZPPlayMedia(static(TypedValue(key)), mode)))))))

    /**
     * Wraps any media player action, such as stop or seek, as a one-action method.
     */
    private fun media(name: String, action: ZPMediaPlayerUIAction) = ZPMethod(name = name, firstAction = "m", action = mapOf("m" to ZPMethodAction(
        uiAction = ZPUIAction(viewAction = ZPViewAction(mediaPlayerUIAction = action)))))

    /**
     * Polls the check for up to 10 s of wall time. Each round advances the main looper 10 ms and
     * also sleeps 10 ms, giving work off the main looper real time between checks. On time-out it
     * returns without failing, and the assertions after it report the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first search of the view tree for the first VideoView, null until ItemContent has
     * added one.
     */
    private fun videoView(view: View): VideoView? = when (view) {
        is VideoView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { videoView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aMediaPlayerPlaysItsUrlAndRunsItsEventsMethods() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["media_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            // Declaring the four event names as global variables gives the engine a global state
            // for each. The event methods write those states and results reads them.
            it.setApp(ZPApp(appId = "media_test", resources = ZPResource(globalVariable = events.associateWith { name -> ZPResourceData(name = name) })))
        }
        val model = AppViewModel("media_test", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "media_test"))
        // AppLogicHandler needs the engine and the engine needs the handler. The handler therefore
        // gets this reference, and the also below fills it once the engine exists.
        val ref = Ref.ObjectRef<MethodEngine?>()
        val play = ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.play
        val methods = events.map { result(it) } + listOf(
            play("playOther", "other", play), play("playIt", "intro", play), play("pauseIt", "intro", ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.pause),
            media("stopIt", ZPMediaPlayerUIAction(stopMedia = ZPMediaPlayerUIAction.ZPStopMedia(static(TypedValue("intro"))))),
            media("seekIt", ZPMediaPlayerUIAction(seekTo = ZPMediaPlayerUIAction.ZPSeekTo(static(TypedValue("intro")), static(TypedValue(longValue = 5000L))))))
        val engine = MethodEngine(methods.associateBy { it.name }, emptyMap(), "media_test", AppLogicHandler(model, ref), emptyMap(), null, null, emptyMap(), "s1", null, "Screen")
            .also { ref.element = it }
        // The item's key, intro, is the key the play, stop and seek methods name. Each event
        // action names the method of the same event.
        val item = ZPItem(key = "intro", mediaPlayer = ZPMediaPlayer(url = ZPAuthorisedUrl(static(TypedValue("http://127.0.0.1/intro.mp4"))),
            mediaType = ZPMediaPlayer.MediaType.video, action = ZPMediaPlayerAction(onMediaLoaded = ZPAction("l", "loaded"),
                onMediaEnded = ZPAction("e", "ended"), onFailed = ZPAction("f", "failed"), onBuffer = ZPAction("b", "buffering"))))
        activity.setContent { ItemContent(Modifier, item, engine) }
        waitFor { videoView(activity.window.decorView) != null }
        val video = videoView(activity.window.decorView)!!
        // mUri is VideoView's private field for the set source. Reading it shows the item passed
        // its url through unchanged.
        assertEquals(Uri.parse("http://127.0.0.1/intro.mp4"), ReflectionHelpers.getField(video, "mUri"))

        // the platform's player events reach the item's listeners, each running its method
        val player = MediaPlayer()
        // A fresh MediaPlayer serves only as the argument the listeners receive.
        shadowOf(video).onPreparedListener.onPrepared(player)
        // The events whose global holds their upper-cased name, i.e. whose method has run. After
        // onPrepared, for example, it is {loaded}.
        val results = { events.filter { engine.globalStates[it]?.value?.stringValue == it.uppercase() }.toSet() }
        waitFor { "loaded" in results() }
        // The shadow exposes no info listener, so it is read by reflection. This test expects
        // BUFFERING_START to run the buffer action.
        ReflectionHelpers.getField<MediaPlayer.OnInfoListener>(video, "mOnInfoListener").onInfo(player, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0)
        waitFor { "buffering" in results() }
        shadowOf(video).onCompletionListener.onCompletion(player)
        waitFor { "ended" in results() }
        // Exactly three results: the failed method has not run before the error is raised.
        assertEquals(setOf("loaded", "buffering", "ended"), results())
        shadowOf(video).onErrorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        waitFor { "failed" in results() }
        assertEquals(events.toSet(), results())

        // a play action for another player's key leaves it; for its own key it plays, then pauses
        engine.executeMethod("playOther", hashMapOf(), TriggeredActionType.Unknown)
        // There is no condition to poll here, so 200 ms of looper time is given before checking
        // that the video stayed stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(video.isPlaying)
        engine.executeMethod("playIt", hashMapOf(), TriggeredActionType.Unknown)
        waitFor { video.isPlaying }
        assertTrue(video.isPlaying)
        engine.executeMethod("pauseIt", hashMapOf(), TriggeredActionType.Unknown)
        waitFor { !video.isPlaying }
        assertFalse(video.isPlaying)

        // a stop sets the source again with the player's own listeners; a seek and a play reach the new player
        engine.executeMethod("playIt", hashMapOf(), TriggeredActionType.Unknown)
        waitFor { video.isPlaying }
        // Kept to show that the stop installs a new prepared listener.
        val listener = shadowOf(video).onPreparedListener
        engine.executeMethod("stopIt", hashMapOf(), TriggeredActionType.Unknown)
        // The stop counts as done only once playback has stopped and a different prepared listener
        // is set.
        waitFor { !video.isPlaying && shadowOf(video).onPreparedListener !== listener }
        assertFalse(video.isPlaying)
        assertNotSame(listener, shadowOf(video).onPreparedListener)
        // The source set again is the same url.
        assertEquals(Uri.parse("http://127.0.0.1/intro.mp4"), ReflectionHelpers.getField(video, "mUri"))
        engine.executeMethod("seekIt", hashMapOf(), TriggeredActionType.Unknown)
        // The seek reaches the new player: 5000 ms, given as a long, lands as the Int position
        // 5000.
        waitFor { video.currentPosition == 5000 }
        assertEquals(5000, video.currentPosition)
        engine.executeMethod("playIt", hashMapOf(), TriggeredActionType.Unknown)
        waitFor { video.isPlaying }
        assertTrue(video.isPlaying)
        engine.executeMethod("pauseIt", hashMapOf(), TriggeredActionType.Unknown)
        waitFor { !video.isPlaying }
        // Drains the main looper so nothing queued by the last pause runs after the test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMediaPlayerPlaysItsUrlOnceItsVariableChanges() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["media_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            // The media global must be declared here, because getValue below throws if the engine
            // has no state by that name.
            it.setApp(ZPApp(appId = "media_test", resources = ZPResource(globalVariable = mapOf("media" to ZPResourceData(name = "media")))))
        }
        val model = AppViewModel("media_test", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "media_test"))
        val ref = Ref.ObjectRef<MethodEngine?>()
        val stop = media("stopIt", ZPMediaPlayerUIAction(stopMedia = ZPMediaPlayerUIAction.ZPStopMedia(static(TypedValue("intro")))))
        val engine = MethodEngine(mapOf("stopIt" to stop), emptyMap(), "media_test", AppLogicHandler(model, ref), emptyMap(), null, null, emptyMap(), "s1", null, "Screen")
            .also { ref.element = it }
        val media = engine.globalStates.getValue("media")
        // Set before drawing, so the first url the VideoView gets is intro.mp4.
        media.value = TypedValue("http://127.0.0.1/intro.mp4")
        // The url param names the global variable instead of holding a value, so the item follows
        // that variable.
        val item = ZPItem(key = "intro", mediaPlayer = ZPMediaPlayer(url = ZPAuthorisedUrl(ZPInputParam(name = "media", scope = ZPScope.Global)),
            mediaType = ZPMediaPlayer.MediaType.video))
        activity.setContent { ItemContent(Modifier, item, engine) }
        waitFor { videoView(activity.window.decorView) != null }
        val video = videoView(activity.window.decorView)!!
        assertEquals(Uri.parse("http://127.0.0.1/intro.mp4"), ReflectionHelpers.getField(video, "mUri"))

        // the next url is played, and a stop sets that one again
        media.value = TypedValue("http://127.0.0.1/next.mp4")
        // Changing the variable alone, with no method run, must reach the VideoView's source.
        waitFor { ReflectionHelpers.getField<Uri>(video, "mUri") == Uri.parse("http://127.0.0.1/next.mp4") }
        assertEquals(Uri.parse("http://127.0.0.1/next.mp4"), ReflectionHelpers.getField(video, "mUri"))
        engine.executeMethod("stopIt", hashMapOf(), TriggeredActionType.Unknown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // After the stop, the source set again is the latest url, next.mp4, not the one the item
        // was first drawn with.
        assertEquals(Uri.parse("http://127.0.0.1/next.mp4"), ReflectionHelpers.getField(video, "mUri"))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
