package app.ui2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.screen.ItemContent
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.AppearanceEffect
import com.zoho.desk.platform.proto.ui.item.Curve
import com.zoho.desk.platform.proto.ui.item.LinearCurve
import com.zoho.desk.platform.proto.ui.item.TranslateEffect
import com.zoho.desk.platform.proto.ui.item.Visibility
import com.zoho.desk.platform.proto.ui.item.VisibilityAnimation
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLinearProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPProgressView
import com.zoho.desk.platform.proto.ui.item.ZPStyle_v1
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * An item whose visibility has an animation (ItemContent → BubbleRenderer): hidden, it is not drawn; shown, it
 * slides in by its enter translation over the effect's second; hidden again, it slides out by its exit one and is
 * gone once that ends. The main looper's clock is advanced by hand; the item's place is read after its layer's
 * translation (positionInRoot of a probe inside the layer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class VisibilityAnimationTest {

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        AppRegistry.instances.clear()
    }

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)
    private fun number(n: Float) = static(TypedValue(floatValue = n))
    private fun color(hex: String) = static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = hex))))

    /** A 1 s linear slide along y from one offset (dp) to another. */
    private fun slide(from: Float, to: Float) = AppearanceEffect(translate = TranslateEffect(
        AnimationSpec(duration = static(TypedValue(longValue = 1000L)), curve = Curve(linear = LinearCurve())),
        fromY = number(from), toY = number(to)))

    /** Advances the main looper's clock frame by frame (the paused choreographer draws a frame each 15 ms of it). */
    private fun advance(ms: Long) = repeat((ms / 5).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5)) }

    @Test
    fun anItemSlidesInWhenShownAndOutWhenHidden() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        AppRegistry.instances["anim_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "anim_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "anim_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "AnimScreen")
        val shown = engine.screenStates.getOrPut("shown") { MutableStateFlow(null) }
        shown.value = TypedValue(boolValue = false)
        val bar = ZPItem(key = "bar", style_v1 = ZPStyle_v1(visibility = Visibility(ZPInputParam(name = "shown", scope = ZPScope.Screen),
                VisibilityAnimation(enter = listOf(slide(100f, 0f)), exit = listOf(slide(0f, 200f))))),
            progressView = ZPProgressView(number(1f), linearProgress = ZPLinearProgressProperty(color("1976D2"), color("FFCDD2"))))
        // frames come as the clock is advanced by hand, not each time the looper idles
        ShadowChoreographer.setPaused(true)
        // the probe sits inside the item's layer: its position in the root includes the layer's translation
        var probe: LayoutCoordinates? = null
        activity.setContent { ItemContent(Modifier.onGloballyPositioned { probe = it }, bar, engine) }
        fun top() = probe?.takeIf { it.isAttached }?.positionInRoot()?.y
        advance(100)
        assertNull("hidden: not drawn", top())

        // shown: it starts 100 dp (200 px) down and slides up to its place over a second
        shown.value = TypedValue(boolValue = true)
        advance(40)
        val start = top()!!
        advance(460)
        val middle = top()!!
        advance(600)
        val place = top()!!
        assertTrue("starts near 200 px down: $start, in place at $place", start - place in 170f..200f)
        assertTrue("half way: $middle", middle - place in 80f..120f)
        advance(500)
        assertEquals("stays in place once the enter ends", place, top()!!, 0.01f)

        // hidden: it slides 200 dp (400 px) down and then is not drawn
        shown.value = TypedValue(boolValue = false)
        advance(500)
        val out = top()
        assertTrue("half way out: $out", out != null && out - place in 160f..240f)
        advance(600)
        assertNull("gone once the exit ends", top())

        controller.pause().stop().destroy()
        advance(100)
    }
}
