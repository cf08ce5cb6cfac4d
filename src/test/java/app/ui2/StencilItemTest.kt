package app.ui2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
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
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import com.zoho.desk.platform.proto.ui.item.ZPShimmerAnimation
import com.zoho.desk.platform.proto.ui.item.ZPSize
import com.zoho.desk.platform.proto.ui.item.ZPStencilView
import com.zoho.desk.platform.proto.ui.item.ZPStyle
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
 * A shimmer stencil drawn by ItemContent: its holder (StencilRenderer) sized and coloured by its style, the
 * shimmer band (RotatedBackdropDrawer) swept across it in its highlight colour as the
 * animation runs. The activity is destroyed at the end, which stops the endless transition; frames run as the test moves the clock.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-mdpi")
class StencilItemTest {

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        AppRegistry.instances.clear()
    }

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)
    private fun color(hex: String) = static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = hex))))
    private fun size(dp: Float) = ZPSize(ZPSize.ZPItemSizeType.staticValue, static(TypedValue(floatValue = dp)))

    @Test
    fun aShimmerStencilSweepsItsHighlightAcrossItsBox() {
        // frames come only as the looper's clock moves (unpaused, each frame of the endless transition would
        // run the next at once, and idleFor would never return)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        AppRegistry.instances["stencil_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "stencil_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "stencil_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "StencilScreen")
        val stencil = ZPItem(
            key = "stencil", size = ZPItemSize(size(200f), size(100f)), style = ZPStyle(bgColor = color("1976D2")),
            stencilView = ZPStencilView(static(TypedValue(intValue = 1000)), shimmer = ZPShimmerAnimation(static(TypedValue(floatValue = 0f)), color("FFEB3B")))
        )
        activity.setContent { ItemContent(Modifier, stencil, engine) }
        val main = shadowOf(Looper.getMainLooper())
        val root = activity.window.decorView
        fun pixels(): IntArray {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        }
        // yellowish: the highlight over the blue box (red and green high, blue low)
        fun highlighted(p: IntArray) = p.count { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) < 120 }
        // at the start the band stands before the box: only the box's colour
        main.idleFor(Duration.ofMillis(20))
        val start = pixels()
        val box = start.count { it == 0xFF1976D2.toInt() }
        assertTrue("box in its colour: $box", box > 15000)
        assertEquals("no band yet", 0, highlighted(start))
        // halfway, the band (0.3 of the box's width) crosses the box's middle
        repeat(32) { main.idleFor(Duration.ofMillis(16)) }
        val half = pixels()
        val band = highlighted(half)
        assertTrue("band in the highlight colour: $band (box ${half.count { it == 0xFF1976D2.toInt() }})", band > 500)
        assertTrue("box still shows beside the band", half.count { it == 0xFF1976D2.toInt() } > 5000)
        // ending the activity disposes the composition and its endless transition
        controller.pause().stop().destroy()
        main.idleFor(Duration.ofMillis(100))
    }
}
