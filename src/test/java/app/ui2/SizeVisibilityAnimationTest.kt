/*
 * Drives a bar item's visibility from a screen-scoped state flow and measures its size at set
 * instants. The choreographer is paused, so animation frames only come as advance moves the
 * looper's clock. The item sits in a Box whose coordinates give the animated size, while the
 * item's own modifier gives the coordinates of its content, and whether those are attached tells
 * whether the item is drawn. The flow goes false, true, then false, and the size is checked at the
 * start, halfway and end of each one-second run. The activity is destroyed last, before tearDown
 * unpauses the choreographer.
 */
package app.ui2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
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
import com.zoho.desk.platform.proto.ui.item.SizeEffect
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
 * An item whose visibility carries a size effect (ItemContent → BubbleRenderer → launchItemsJob →
 * VisibilityAnimRunner's width and height runs): shown, it grows from nothing to its full width and height over
 * the specs' second; hidden, its exit effect (a width spec only) narrows it to nothing at its full height, and it
 * is gone once that ends. The size is the item's laid-out size (a box around it), the full size that of the
 * item's content inside.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class SizeVisibilityAnimationTest {

    @After
    fun tearDown() {
        // The paused flag is static on ShadowChoreographer, so it is reset here for whatever runs
        // next in the process.
        ShadowChoreographer.setPaused(false)
        // Clears the static registry so the "size_test" manager does not outlive this case.
        AppRegistry.instances.clear()
    }

    /**
     * Wraps a typed value as a static input param, resolved as it stands with no state lookup.
     */
    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)
    private fun color(hex: String) = static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = hex))))
    /**
     * A one-second linear spec: 1000 ms on a linear curve, so at t ms the size has gone t/1000 of
     * the way; at 500 ms that is half, which the halfway assertions check.
     */
    private val second = AnimationSpec(duration = static(TypedValue(longValue = 1000L)), curve = Curve(linear = LinearCurve()))

    /**
     * Moves the clock 5 ms per step so each paused frame gets its own time; advance(500) runs 100
     * steps. The remainder of ms/5 is dropped, so advance(12) moves only 10 ms, and anything under
     * 5 moves nothing.
     */
    private fun advance(ms: Long) = repeat((ms / 5).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5)) }

    @Test
    fun anItemGrowsWhenShownAndNarrowsWhenHidden() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        AppRegistry.instances["size_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "size_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "size_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "SizeScreen")
        // getOrPut creates the "shown" screen state if the engine has none yet. The item's
        // visibility reads this same flow by name in Screen scope, so setting its value here is
        // what shows and hides the bar.
        val shown = engine.screenStates.getOrPut("shown") { MutableStateFlow(null) }
        // Starting false makes the first composition hidden, so the first check finds nothing
        // drawn.
        shown.value = TypedValue(boolValue = false)
        // The enter effect animates both width and height, but the exit animates only width. That
        // is why the height stays full on the way out while the width shrinks.
        val bar = ZPItem(key = "bar", style_v1 = ZPStyle_v1(visibility = Visibility(ZPInputParam(name = "shown", scope = ZPScope.Screen),
                VisibilityAnimation(enter = listOf(AppearanceEffect(size = SizeEffect(width = second, height = second))),
                    exit = listOf(AppearanceEffect(size = SizeEffect(width = second)))))),
            progressView = ZPProgressView(static(TypedValue(floatValue = 1f)), linearProgress = ZPLinearProgressProperty(color("1976D2"), color("FFCDD2"))))
        // Paused before setContent, so even the first frames of the composition wait on advance.
        ShadowChoreographer.setPaused(true)
        var outer: LayoutCoordinates? = null
        var inner: LayoutCoordinates? = null
        activity.setContent {
            Box(Modifier.onGloballyPositioned { outer = it }) { ItemContent(Modifier.onGloballyPositioned { inner = it }, bar, engine) }
        }
        // Null while the inner content is not attached, that is, while hidden; otherwise it is the
        // outer Box's size, which follows the animation. outer!! throws if the Box has not been
        // positioned yet.
        fun size() = inner?.takeIf { it.isAttached }?.let { outer!!.size }
        advance(100)
        assertNull("hidden: not drawn", size())

        shown.value = TypedValue(boolValue = true)
        advance(500)
        // The inner size is the content's own full size, which does not change with the animation
        // around it, so it is the target that the halfway and final sizes are compared with.
        val full = inner!!.size
        val middle = size()!!
        assertTrue("a full-size bar: $full", full.width > 100 && full.height > 0)
        // The width tolerance is 8% of the full width: a 600 px bar allows 252 to 348 px around
        // the expected 300. The height tolerance below is wider, at 30%.
        assertEquals("half its width half way", full.width / 2f, middle.width.toFloat(), full.width * 0.08f)
        assertEquals("half its height half way", full.height / 2f, middle.height.toFloat(), full.height * 0.3f)
        advance(700)
        // 500 + 700 = 1200 ms has passed since the bar was shown, which is past the 1000 ms spec,
        // so the box has reached the content's full size.
        assertEquals("full size at the end", full, size())

        shown.value = TypedValue(boolValue = false)
        // 500 ms into the exit, only the width spec is running.
        advance(500)
        val out = size()!!
        assertEquals("half its width half way out", full.width / 2f, out.width.toFloat(), full.width * 0.08f)
        assertEquals("full height on the way out", full.height, out.height)
        advance(700)
        // A further 700 ms takes the exit past its 1000 ms, so the content is detached and size()
        // returns null.
        assertNull("gone once the exit ends", size())

        // Destroying the activity ends the composition; the advance after it runs the looper work
        // that destruction posts while the choreographer is still paused.
        controller.pause().stop().destroy()
        advance(100)
    }
}
