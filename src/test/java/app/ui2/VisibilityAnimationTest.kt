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
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * An item whose visibility has an animation (ItemContent → BubbleRenderer): shown, it slides in by its
 * enter translation over the effect's duration; hidden, it slides out by its exit one and is no longer
 * drawn once that ends. The clock is advanced by hand (the main looper's frames).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class VisibilityAnimationTest {

    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)
    private fun number(n: Float) = static(TypedValue(floatValue = n))
    private fun color(hex: String) = static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = hex))))

    /** A 1 s linear slide along y from one offset (dp) to another. */
    private fun slide(from: Float, to: Float) = AppearanceEffect(translate = TranslateEffect(
        AnimationSpec(duration = static(TypedValue(longValue = 1000L)), curve = Curve(linear = LinearCurve())),
        fromY = number(from), toY = number(to)))

    /** The first pixel row drawn in the bar's colour (px, 2 px a dp), or -1 when it is not drawn. */
    private fun lineRow(activity: ComponentActivity): Int {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return (0 until bitmap.height).firstOrNull { bitmap.getPixel(bitmap.width / 2, it) == 0xFF1976D2.toInt() } ?: -1
    }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun anItemSlidesInWhenShownAndOutWhenHidden() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["anim_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "anim_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "anim_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "AnimScreen")
        val shown = engine.screenStates.getOrPut("shown") { kotlinx.coroutines.flow.MutableStateFlow(null) }
        shown.value = TypedValue(boolValue = false)
        val bar = ZPItem(key = "bar", style_v1 = ZPStyle_v1(visibility = Visibility(ZPInputParam(name = "shown", scope = ZPScope.Screen),
                VisibilityAnimation(enter = listOf(slide(100f, 0f)), exit = listOf(slide(0f, 200f))))),
            progressView = ZPProgressView(number(1f), linearProgress = ZPLinearProgressProperty(color("1976D2"), color("FFCDD2"))))
        activity.setContent { ItemContent(Modifier, bar, engine) }
        advance(100)
        assertEquals("hidden: not drawn", -1, lineRow(activity))

        // shown: it starts 100 dp (200 px) down and slides up to its place over a second
        shown.value = TypedValue(boolValue = true)
        advance(20)
        val start = lineRow(activity)
        advance(500)
        val middle = lineRow(activity)
        advance(600)
        val place = lineRow(activity)
        assertTrue("drawn in place: $place", place >= 0)
        assertTrue("starts near 200 px down: $start", start - place in 170..200)
        assertTrue("half way: $middle", middle - place in 80..120)

        // hidden: it slides 200 dp down and then is not drawn
        shown.value = TypedValue(boolValue = false)
        advance(520)
        val out = lineRow(activity)
        assertTrue("half way out: $out", out - place in 160..240)
        advance(600)
        assertEquals("gone once the exit ends", -1, lineRow(activity))
    }
}
