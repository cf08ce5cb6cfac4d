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
import com.zoho.desk.platform.proto.ui.item.ZPImageProperty
import com.zoho.desk.platform.proto.ui.item.ZPImageView
import com.zoho.desk.platform.proto.ui.item.ZPItem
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

/** Image and text-input items drawn by ItemContent with what the first commit's holders add. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class ImageTextInputHolderTest {

    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)

    private fun engine(activity: ComponentActivity): MethodEngine {
        AppRegistry.instances["holder_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "holder_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        return MethodEngine(emptyMap(), emptyMap(), "holder_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "HolderScreen")
    }

    private fun pixels(activity: ComponentActivity): IntArray {
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    @Test
    fun anImageDrawsInItsPropertysTintColour() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val engine = engine(activity)
        val tint = static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = "00C853"))))
        // ic_logo is a purple oval: tinted, its pixels take the tint, and none stays purple
        val logo = ZPItem(key = "logo", imageView = ZPImageView(image = static(TypedValue(stringValue = "ic_logo")),
            property_ = ZPImageProperty(tintColor = tint)))
        activity.setContent { ItemContent(Modifier, logo, engine) }
        val pixels = pixels(activity)
        assertTrue("tinted pixels", pixels.count { it == 0xFF00C853.toInt() } > 1000)
        assertEquals(0, pixels.count { it == 0xFF6A1B9A.toInt() })
    }
}
