/*
 * Draws two rounded boxes, one with a dot border and one with a dash border, then renders the
 * decor view into a bitmap with native graphics. The borders are checked by counting exact-colour
 * pixels and by reading single pixels. Counting across the whole bitmap works because each border
 * has a colour of its own, so every pixel of that colour comes from that border. Single pixels are
 * read relative to the content view's position in the window, since the content can sit offset
 * within the decor view.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
import com.zoho.desk.platform.proto.ui.item.ZPCornerRadius
import com.zoho.desk.platform.proto.ui.item.ZPDashSeparator
import com.zoho.desk.platform.proto.ui.item.ZPDotSeparator
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import com.zoho.desk.platform.proto.ui.item.ZPStyle
import com.zoho.desk.platform.proto.ui.item.ZPVStack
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
 * A style's dot and dash borders drawn by ItemContent through PathDotsDrawLambda and
 * ShadowDrawLambda, along the item's outline rounded by the style's corner radii, in the border's colour.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-mdpi")
class StyleBorderTest {

    @After
    fun tearDown() {
        // Clears the static registry so the "border_test" manager does not outlive the case.
        AppRegistry.instances.clear()
    }

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)
    private fun color(hex: String) = static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = hex))))
    /**
     * Wraps a float as a static typed value, used here for corner radii and border sizes in dp.
     */
    private fun number(n: Float) = static(TypedValue(floatValue = n))

    @Test
    fun dotAndDashBordersDrawAroundTheItemInTheirColours() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        AppRegistry.instances["border_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "border_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "border_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "BorderScreen")
        // All four corners are 16 dp, which at mdpi is 16 px each.
        val corners = ZPCornerRadius(topLeft = number(16f), topRight = number(16f), bottomRight = number(16f), bottomLeft = number(16f))
        // An empty vertical stack styled with a border and corner radii, so nothing inside the box
        // draws over the border pixels being checked.
        fun box(key: String, border: ZPSeparatorView) =
            ZPItem(key = key, vStack = ZPVStack(), style = ZPStyle(borderStyle = border, cornerRadius = corners))
        val dotted = box("dotted", ZPSeparatorView(dot = ZPDotSeparator(color("F57C00"), number(6f), number(6f))))
        // Dashes are 4 dp thick and 10 dp long with 10 dp gaps, so dash and gap are equal and
        // about half the outline is covered.
        val dashed = box("dashed", ZPSeparatorView(dash = ZPDashSeparator(color("7B1FA2"), dashHeight = number(4f), dashWidth = number(10f), dashGap = number(10f))))
        activity.setContent {
            Column {
                // Padding of 10 dp comes before the 200 by 100 dp size. At mdpi the first box
                // therefore spans x 10 to 210 and y 10 to 110 of the content, and the second box
                // sits below it.
                ItemContent(Modifier.padding(10.dp).size(200.dp, 100.dp), dotted, engine)
                ItemContent(Modifier.padding(10.dp).size(200.dp, 100.dp), dashed, engine)
            }
        }
        val main = shadowOf(Looper.getMainLooper())
        // Lets composition, layout and drawing settle before the capture.
        main.idleFor(Duration.ofMillis(100))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Draws the whole window's view hierarchy into the bitmap, and every pixel check below
        // reads from that capture.
        root.draw(Canvas(bitmap))
        val content = activity.findViewById<android.view.View>(android.R.id.content)
        // The content view's offset in the window; pixel adds it, so x and y are in content
        // coordinates.
        val at = IntArray(2).also { content.getLocationInWindow(it) }
        fun pixel(x: Int, y: Int) = bitmap.getPixel(at[0] + x, at[1] + y)
        // Reads every pixel once, so count scans an array instead of calling getPixel for each
        // pixel.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Converts the hex Long to Int to compare with ARGB ints. Only exact matches count, so
        // edge pixels drawn in blended shades are left out.
        fun count(argb: Long) = pixels.count { it == argb.toInt() }
        // about 45 dots of 6 dp spread along the dotted box's outline
        val dots = count(0xFFF57C00)
        // The wide 400 to 2000 range accepts any dot size and spacing that gives roughly the
        // expected coverage, rather than one exact count.
        assertTrue("dot border colour: $dots", dots in 400..2000)
        // 4 dp dashes along about half of the dashed box's outline (a solid line would be twice as many)
        val dashes = count(0xFF7B1FA2)
        assertTrue("dash border colour: $dashes", dashes in 700..1500)
        // the dotted box (10..210 by 10..110): a dot on its top edge's middle, none in its rounded corner or inside
        assertEquals(0xFFF57C00.toInt(), (100..120).map { pixel(it, 13) }.firstOrNull { it == 0xFFF57C00.toInt() })
        // Pixel (11, 11) is 1 px inside the box's square corner but outside the 16 px rounded
        // outline, so the border should not reach it.
        assertTrue("rounded corner left clear", pixel(11, 11) != 0xFFF57C00.toInt())
        assertTrue("inside left clear", pixel(110, 60) != 0xFFF57C00.toInt())
        // Destroying the activity ends the composition, and the idle after it runs the posted
        // cleanup.
        controller.pause().stop().destroy()
        main.idleFor(Duration.ofMillis(100))
    }
}
