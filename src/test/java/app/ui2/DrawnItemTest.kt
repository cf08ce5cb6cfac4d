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
import com.zoho.desk.platform.proto.ui.item.ZPCircularProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPDashSeparator
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPDotSeparator
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLineSeparator
import com.zoho.desk.platform.proto.ui.item.ZPLinearProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPProgressView
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import com.zoho.desk.platform.proto.ui.item.ZPStrokeCap
import com.zoho.desk.platform.proto.ui.item.ZPVStack
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Progress views and separators (line, dots, dashes) drawn by ItemContent through the draw lambdas,
 * in the colours the items give (material3's own indicators and dividers would draw in the theme's colours).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class DrawnItemTest {

    // the activity a case opens: destroyed at its end, so its window gives back its hardware renderer (NATIVE graphics)
    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppRegistry.instances.clear()
    }

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)
    private fun color(hex: String) = static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = hex))))
    private fun number(n: Float) = static(TypedValue(floatValue = n))

    @Test
    fun progressViewsAndSeparatorsDrawInTheirColours() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        AppRegistry.instances["draw_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "draw_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "draw_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "DrawScreen")
        val items = listOf(
            ZPItem(key = "linear", progressView = ZPProgressView(number(0.6f), linearProgress = ZPLinearProgressProperty(color("D32F2F"), color("FFCDD2")))),
            ZPItem(key = "circular", progressView = ZPProgressView(number(0.75f), ZPCircularProgressProperty(color("388E3C"), trackWidth = number(6f), strokeCap = ZPStrokeCap.round))),
            ZPItem(key = "line", separatorView = ZPSeparatorView(ZPLineSeparator(color("1976D2"), number(4f), static(TypedValue(boolValue = true))), direction = ZPDirection.horizontal)),
            ZPItem(key = "dots", separatorView = ZPSeparatorView(dot = ZPDotSeparator(color("F57C00"), number(6f), number(6f)), direction = ZPDirection.horizontal)),
            ZPItem(key = "dashes", separatorView = ZPSeparatorView(dash = ZPDashSeparator(color("7B1FA2"), number(4f), number(8f), number(8f)), direction = ZPDirection.horizontal)),
        )
        activity.setContent { ItemContent(Modifier, ZPItem(key = "column", vStack = ZPVStack(items = items)), engine) }
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        fun count(argb: Long) = pixels.count { it == argb.toInt() }
        // the linear view: 60% of its bar in its colour, the rest in its track colour
        assertTrue("linear progress colour", count(0xFFD32F2F) > 100)
        assertTrue("linear track colour", count(0xFFFFCDD2) > 50)
        // the circular view: a 6 dp arc of three quarters in its colour
        assertTrue("circular progress colour", count(0xFF388E3C) > 100)
        // the 4 dp line separator across the screen, and the dotted one's 6 dp dots
        assertTrue("line separator colour", count(0xFF1976D2) > 1000)
        assertTrue("dot separator colour", count(0xFFF57C00) > 100)
        // the dashed one: 8 dp dashes 4 dp high with 8 dp gaps, about half of a 4 dp line across the screen
        assertTrue("dash separator colour", count(0xFF7B1FA2) in 2000..3500)
    }
}
