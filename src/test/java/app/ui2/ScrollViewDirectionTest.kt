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
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPProgressView
import com.zoho.desk.platform.proto.ui.item.ZPScrollView
import com.zoho.desk.platform.proto.ui.item.ZPScrollViewProperty
import org.junit.After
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

/** A scroll view lays its items along its direction, as DirectionSwitchMap maps it: a row when horizontal. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class ScrollViewDirectionTest {

    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)
    private fun circle(key: String, hex: String) = ZPItem(key = key, progressView = ZPProgressView(
        static(TypedValue(floatValue = 1f)), ZPCircularProgressProperty(static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = hex)))))))

    @Test
    fun horizontalScrollViewPutsItsItemsSideBySide() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["scroll_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "scroll_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "scroll_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "ScrollScreen")
        val view = ZPScrollView(items = listOf(circle("a", "D32F2F"), circle("b", "388E3C")), property_ = ZPScrollViewProperty(direction = ZPDirection.horizontal))
        activity.setContent { ItemContent(Modifier, ZPItem(key = "scroll", scrollView = view), engine) }
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        fun rows(argb: Long) = (0 until bitmap.height).filter { y -> (0 until bitmap.width).any { bitmap.getPixel(it, y) == argb.toInt() } }
        fun columns(argb: Long) = (0 until bitmap.width).filter { x -> (0 until bitmap.height).any { bitmap.getPixel(x, it) == argb.toInt() } }
        val red = rows(0xFFD32F2F)
        val green = rows(0xFF388E3C)
        assertTrue("both drawn", red.isNotEmpty() && green.isNotEmpty())
        // side by side: the same rows, the second to the right of the first
        assertTrue("same rows", red.first() == green.first())
        assertTrue("second to the right", columns(0xFF388E3C).first() > columns(0xFFD32F2F).last())
    }
}
