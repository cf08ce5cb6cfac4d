/*
 * Runs two checks of a tab indicator's line. The first draws a fixed tab view with a line
 * indicator into a bitmap and measures the extent and centre of the pixels in the indicator's
 * colour. The second builds a scrollable tab binder on one view, binds a second view to it, and
 * reads the colour that the binder's shape holds. tearDown destroys any opened activity, idles the
 * looper, and clears the static registry.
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
import app.flow2.ItemList
import app.logic.LogicHandler
import app.screen.ItemContent
import app.ui.binding.ScrollableTabBinder
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPFixedTabView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPLineTabIndicator
import com.zoho.desk.platform.proto.ui.item.ZPScrollableTabView
import com.zoho.desk.platform.proto.ui.item.ZPSize
import com.zoho.desk.platform.proto.ui.item.ZPTabIndicator
import com.zoho.desk.platform.proto.ui.item.ZPTabView
import com.zoho.desk.platform.proto.ui.item.ZPTabViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.reflect.Proxy
import java.time.Duration

/** A fixed tab view's line indicator draws under the selected tab at the height and width its line gives, in its colour. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class TabIndicatorTest {

    // the activity a case opens: destroyed at its end, so its window gives back its hardware renderer (NATIVE graphics)
    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        // controller is null when no activity was opened, as in the binder-only case, and the ?.
        // calls then do nothing.
        controller?.pause()?.stop()?.destroy()
        // Idling after destroy lets the work it posts run before the next case.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppRegistry.instances.clear()
    }

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)
    /**
     * A static item size of dp density-independent pixels.
     */
    private fun size(dp: Float) = ZPSize(ZPSize.ZPItemSizeType.staticValue, static(TypedValue(floatValue = dp)))

    @Test
    fun theLineIndicatorHasItsSizeAndColour() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        AppRegistry.instances["tab_line_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "tab_line_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "tab_line_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "TabScreen")
        // A static JSON array of two objects, each with a "title"; the fixed tab view gets one tab
        // for each element.
        val titles = static(TypedValue(jsonArray = ListValue(listOf("one", "two").map { TypedValue(jsonObject = Struct(mapOf("title" to TypedValue(it)))) })))
        // Each tab's label reads its element through the method-scoped "$data" param at path
        // "$data.title", so the tabs show "one" and "two".
        val label = ZPItem(key = "l", label = ZPLabel(text = ZPInputParam(name = "\$data", scope = ZPScope.Method, jsonDotPath = "\$data.title")))
        // The line is 10 dp high and 30 dp wide, in a colour used nowhere else in the view, so
        // every pixel matching it belongs to the line.
        val line = ZPLineTabIndicator(color = static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = "D32F2F")))),
            height = size(10f), width = size(30f))
        val tabs = ZPItem(key = "tabs", tabView = ZPTabView(fixedTabView = ZPFixedTabView(data_ = titles, tabView = ZPTabViewState(view = label),
            tabIndicator = ZPTabIndicator(line))))
        activity.setContent { ItemContent(Modifier, tabs, engine) }
        val root = activity.window.decorView
        // 500 ms of looper time lets composition and layout finish before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Collects the (x, y) of every pixel exactly in the indicator's colour, scanning the
        // bitmap row by row.
        val red = (0 until bitmap.height).flatMap { y -> (0 until bitmap.width).filter { x -> bitmap.getPixel(x, y) == 0xFFD32F2F.toInt() }.map { it to y } }
        // 30 dp by 10 dp at xhdpi, centred under the first of the two 180 dp tabs
        assertEquals(60, red.maxOf { it.first } - red.minOf { it.first } + 1)
        // Likewise, the height of 10 dp is 20 px.
        assertEquals(20, red.maxOf { it.second } - red.minOf { it.second } + 1)
        // The midpoint is (min + max + 1) / 2. The 720 px screen gives two 360 px tabs, so the
        // first is centred at 180; for example, pixels 150 to 209 give (150 + 209 + 1) / 2 = 180.
        assertEquals(180, (red.maxOf { it.first } + red.minOf { it.first } + 1) / 2)
    }

    @Test
    fun aScrollableTabViewTakesTheIndicatorColourOfALaterView() {
        // The Unconfined dispatcher runs launched work at once on the calling thread, so the
        // binder's updates finish before the assertion with no looper idling.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        fun view(hex: String) = ZPScrollableTabView(tabIndicator = ZPTabIndicator(ZPLineTabIndicator(color = static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = hex)))))))
        // An ItemList with null arguments and callbacks that all do nothing.
        val list = ItemList(null, { _, _, _, _ -> }, null, scope, { _, _ -> }, { _, _, _, _ -> })
        // The binder starts from a view whose indicator has the first colour. Its param lambda
        // turns each input into a StaticValue of the variable's value_.
        val tabs = ScrollableTabBinder(view("D32F2F"), list, { StaticValue(it.getVariable()?.value_, null, null) }, scope)
        // Binding a later tab view that carries a second indicator colour.
        tabs.bindTabView(ZPTabView(scrollableTabView = view("1976D2")))
        // The shape's colour must now hold the later view's hex string. The cast throws if the
        // colour is not a StateValue, and flow!! throws if it has no flow.
        assertEquals("1976D2", (tabs.getShape().color as StateValue).flow!!.value?.colorValue?.lightColor?.hexString)
    }
}
