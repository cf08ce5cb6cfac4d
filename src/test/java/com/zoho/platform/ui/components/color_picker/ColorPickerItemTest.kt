package com.zoho.platform.ui.components.color_picker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.screen.ItemContent
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPNativeMethod
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPCustomView
import com.zoho.desk.platform.proto.ui.item.ZPItem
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
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * A custom-view item naming ColorPicker (the demo's theme colour choice): a press on its panel and then on
 * its hue bar runs the item's onColorChanged method with the colour under the pointer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class ColorPickerItemTest {

    // the activity a case opens: destroyed at its end, so its window gives back its hardware renderer (NATIVE graphics)
    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        // a method's coroutine may still hand work to the main thread: it runs before the test ends (a hand-over
        // dropped at the end leaves Compose's main dispatcher waiting for good: later tests get no frames)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppRegistry.instances.clear()
    }

    @Test
    fun pressesOnThePanelAndTheHueBarRunTheMethodWithThePickedColour() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        AppRegistry.instances["picker_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "picker_test"))
        }
        val colours = mutableListOf<Long>()
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "invokeNativeMethod") synchronized(colours) { colours += ((args[3] as Map<*, *>)["color"] as TypedValue).longValue!! }
            null
        } as LogicHandler
        val store = ZPNativeMethod("Theme", "setThemeColor", listOf(ZPArgument("color", ZPInputParam(name = "colorHex", scope = ZPScope.Method))), frameworkName = "picker_test")
        val method = ZPMethod(name = "picked", firstAction = "store", action = mapOf("store" to ZPMethodAction(name = "store", nativeMethod = store)))
        val engine = MethodEngine(mapOf("picked" to method), emptyMap(), "picker_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "PickerScreen")
        val picker = ZPItem(key = "picker", customView = ZPCustomView(
            property_ = mapOf("initial_hue" to ZPInputParam(value_ = TypedValue(stringValue = "210"), scope = ZPScope.Static)),
            actions = listOf(ZPAction(actionKey = "onColorChanged", methodId = "picked")),
            frameworkName = "picker_test", frameworkClassName = ColorPicker::class.java.name))
        activity.setContent { ItemContent(Modifier, picker, engine) }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        // a draw pass: the panels measure themselves as they draw
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))

        val content: android.view.View = activity.findViewById(android.R.id.content)
        val origin = IntArray(2).also { content.getLocationInWindow(it) }
        val dp = activity.resources.displayMetrics.density
        val width = content.width - 8 * dp // the picker's 4 dp side padding
        fun press(x: Float, y: Float): Long {
            val count = colours.size
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, origin[0] + x, origin[1] + y, 0))
                looper.idleFor(Duration.ofMillis(50))
            }
            val end = System.currentTimeMillis() + 10000
            while (synchronized(colours) { colours.size == count } && System.currentTimeMillis() < end) Thread.sleep(10)
            return synchronized(colours) { colours.last() }
        }
        fun hsv(argb: Long) = FloatArray(3).also { android.graphics.Color.colorToHSV(argb.toInt(), it) }

        // the panel (200 dp under 12 dp of padding) at three quarters across and a quarter down: the initial hue 210
        val panel = hsv(press(4 * dp + width * 0.75f, 12 * dp + 50 * dp))
        assertEquals(210f, panel[0], 1.5f)
        assertEquals(0.75f, panel[1], 0.02f)
        assertEquals(0.75f, panel[2], 0.02f)
        // the 40 dp hue bar under the panel, at its middle: hue 180, the panel's saturation and brightness kept
        val hue = hsv(press(4 * dp + width * 0.5f, 244 * dp))
        assertEquals(180f, hue[0], 1.5f)
        assertEquals(0.75f, hue[1], 0.02f)
        assertEquals(0.75f, hue[2], 0.02f)
    }
}
