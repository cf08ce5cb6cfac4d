/*
 * Tests the loader item in two ways. The first test builds holders straight from ItemHolderFactory
 * and reads their models' colours; the second draws two running loaders into a bitmap and compares
 * pixel sets at two moments. Both tests register an AppManager for the engine's app id and build a
 * MethodEngine over a proxy logic handler that returns null. The drawing test pauses the shadow
 * choreographer, so frames come only through advance.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.screen.ItemContent
import app.screen.engineViewState
import app.ui.binding.CircularLoaderModel
import app.ui.binding.ItemHolderFactory
import app.ui.binding.LinearLoaderModel
import app.ui.binding.LoaderItem
import app.ui.binding.currentValue
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPCircularProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLinearProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPLoader
import com.zoho.desk.platform.proto.ui.item.ZPVStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * A loader's holder as ItemContent gets it (ItemHolderFactory over the screen's engine): LoaderItem with its
 * kind's model, whose colour follows the screen state it is bound to; and the running loaders ItemContent draws
 * through the animated draw lambdas, frames coming only as the clock is advanced by hand (the
 * endless animation is removed before the test ends).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class LoaderItemTest {

    @After
    fun tearDown() {
        // Choreographer pausing is static shadow state. Left paused, later tests would get frames
        // only when the clock is advanced by hand.
        ShadowChoreographer.setPaused(false)
        AppRegistry.instances.clear()
    }

    /**
     * Only the light variant is set, and the assertions compare this hex string.
     */
    private fun colorValue(hex: String) = TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = hex)))

    @Test
    fun theLoaderHolderHasItsKindsModelAndFollowsABoundColour() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        AppRegistry.instances["loader_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "loader_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "loader_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "LoaderScreen")
        // Unconfined starts any coroutine of this scope at once on the calling thread. The scope
        // is cancelled at the end of the test.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Builds the holder from the item and its view state, as ItemContent gets it, and casts
        // it. Any holder other than LoaderItem fails here with a ClassCastException.
        fun holder(item: ZPItem) = ItemHolderFactory.create(item, engineViewState(item, engine, scope, emptyMap())) as LoaderItem
        // A Screen-scope param named tint that carries its own value, 388E3C. The screen state of
        // that name decides its current value.
        val tint = ZPInputParam(name = "tint", value_ = colorValue("388E3C"), scope = ZPScope.Screen)
        val red = ZPInputParam(value_ = colorValue("D32F2F"), scope = ZPScope.Static)

        val circular = holder(ZPItem(key = "circular", loader = ZPLoader(circularLoader = ZPCircularProgressProperty(tint)))).reference
        assertTrue(circular is CircularLoaderModel)
        // unset, the screen state gives the param's own value; set, its value
        assertEquals("388E3C", circular.color.currentValue()?.colorValue?.lightColor?.hexString)
        // getOrPut creates the tint screen state if the engine has none yet, then sets it to
        // F57C00, which currentValue must now return.
        engine.screenStates.getOrPut("tint") { MutableStateFlow(null) }.value = colorValue("F57C00")
        assertEquals("F57C00", circular.color.currentValue()?.colorValue?.lightColor?.hexString)

        val linear = holder(ZPItem(key = "linear", loader = ZPLoader(linearLoader = ZPLinearProgressProperty(red)))).reference
        assertTrue(linear is LinearLoaderModel)
        assertEquals("D32F2F", linear.color.currentValue()?.colorValue?.lightColor?.hexString)
        // Cancels the view state's scope and tears the activity down so neither outlives the test.
        scope.cancel()
        controller.pause().stop().destroy()
    }

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)

    /** Advances the main looper's clock frame by frame (the paused choreographer draws a frame each 15 ms of it). */
    private fun advance(ms: Long) = repeat((ms / 5).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5)) }

    @Test
    fun aCircularLoaderTurnsItsArcOverItsTrackAndALinearOneRunsItsSegments() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        AppRegistry.instances["loader_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "loader_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "loader_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "LoaderScreen")
        // The circular loader gets a colour, a track colour and a 6 dp stroke; the linear one gets
        // a colour and a track colour. All are static, so no state is involved.
        val loaders = ZPItem(key = "column", vStack = ZPVStack(items = listOf(
            ZPItem(key = "circular", loader = ZPLoader(circularLoader = ZPCircularProgressProperty(
                static(colorValue("388E3C")), static(colorValue("FFCDD2")), static(TypedValue(floatValue = 6f))))),
            ZPItem(key = "linear", loader = ZPLoader(linearLoader = ZPLinearProgressProperty(static(colorValue("D32F2F")), static(colorValue("1976D2"))))),
        )))
        // Paused before setContent, so even the first frame waits for advance.
        ShadowChoreographer.setPaused(true)
        activity.setContent { ItemContent(Modifier, loaders, engine) }
        val root = activity.window.decorView
        fun pixels(): IntArray {
            // Draws the whole decor view into a fresh ARGB bitmap and returns its pixels row by
            // row.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        }
        // Indices whose pixel equals the colour exactly. toInt keeps the bits of the 0xFF…
        // literal, so an opaque colour matches its signed Int pixel, and blended edge pixels are
        // not counted.
        fun IntArray.at(argb: Long) = indices.filter { this[it] == argb.toInt() }.toSet()
        // 400 ms is 80 steps of 5 ms. Sampling twice, 400 ms apart, gives the animations time to
        // move between samples.
        advance(400)
        val first = pixels()
        advance(400)
        val later = pixels()

        // the circular loader: its 6 dp arc in its colour over its track colour, turned between the two times
        val arc = first.at(0xFF388E3C)
        val arcLater = later.at(0xFF388E3C)
        // Over 100 exactly matching pixels at both times means the arc is drawn solidly, not only
        // as blended edges.
        assertTrue("arc colour: ${arc.size}, ${arcLater.size}", arc.size > 100 && arcLater.size > 100)
        assertTrue("track colour", first.at(0xFFFFCDD2).size > 50)
        // Pixels the arc covered first but not later. More than 100 of them shows that it turned
        // rather than stayed put.
        assertTrue("the arc moved", (arc - arcLater).size > 100)
        // the linear loader: its segments in its colour over its track colour, moved along between the two times
        val segments = first.at(0xFFD32F2F)
        val segmentsLater = later.at(0xFFD32F2F)
        assertTrue("segment colour: ${segments.size}, ${segmentsLater.size}", segments.size > 100 && segmentsLater.size > 100)
        assertTrue("linear track colour", first.at(0xFF1976D2).size > 100)
        // The same test for the linear loader: segment pixels present at the first time but gone
        // at the second.
        assertTrue("the segments moved", (segments - segmentsLater).size > 100)

        // the endless animation ends with its content before the test does
        activity.setContent { }
        // Gives the emptied composition time to dispose of the loaders and end their animations
        // before the activity is destroyed.
        advance(100)
        controller.pause().stop().destroy()
        // Runs whatever the destroy queued on the main looper while the choreographer is still
        // paused.
        advance(100)
    }
}
