package app.ui2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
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
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLinearProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPLoader
import com.zoho.desk.platform.proto.ui.item.ZPStyle
import com.zoho.desk.platform.proto.ui.item.ZPVStack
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
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Loaders drawn through their holders (LoaderItem, built by ItemHolderFactory over the screen's engine): each
 * in its loader's colour, a colour bound to a screen state following it, a hidden loader not drawn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class LoaderItemTest {

    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    private fun colorValue(hex: String) = TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = hex)))
    private fun color(hex: String) = ZPInputParam(value_ = colorValue(hex), scope = ZPScope.Static)

    private fun pixels(root: View): IntArray {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    @Test
    fun loadersDrawInTheirColoursAndFollowABoundColour() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        AppRegistry.instances["loader_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "loader_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "loader_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "LoaderScreen")
        val tint = ZPInputParam(name = "tint", value_ = colorValue("388E3C"), scope = ZPScope.Screen)
        val items = listOf(
            ZPItem(key = "circular", loader = ZPLoader(circularLoader = ZPCircularProgressProperty(tint))),
            ZPItem(key = "linear", loader = ZPLoader(linearLoader = ZPLinearProgressProperty(color("D32F2F")))),
            ZPItem(key = "hidden", loader = ZPLoader(circularLoader = ZPCircularProgressProperty(color("1976D2"))),
                style = ZPStyle(visibility = ZPInputParam(value_ = TypedValue(boolValue = false), scope = ZPScope.Static))),
        )
        activity.setContent { ItemContent(Modifier, ZPItem(key = "column", vStack = ZPVStack(items = items)), engine) }
        val root = activity.window.decorView
        var drawn = pixels(root)
        fun count(argb: Long) = drawn.count { it == argb.toInt() }
        assertTrue("circular loader in the bound colour", count(0xFF388E3C) > 20)
        assertTrue("linear loader in its colour", count(0xFFD32F2F) > 20)
        assertEquals("hidden loader", 0, count(0xFF1976D2))
        // the screen state the circular loader's colour is bound to changes: the loader follows it
        engine.screenStates.getOrPut("tint") { MutableStateFlow(null) }.value = colorValue("F57C00")
        drawn = pixels(root)
        assertTrue("circular loader in the new colour", count(0xFFF57C00) > 20)
        assertEquals(0, count(0xFF388E3C))
        // the running indicators end with the activity
        controller.pause().stop().destroy()
    }
}
