package app.ui2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.screen.ItemContent
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPCheckBoxAction
import com.zoho.desk.platform.proto.ui.item.ZPCheckBoxProperty
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView
import com.zoho.desk.platform.proto.ui.item.ZPDefaultCheckBox
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPVStack
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Default checkboxes drawn by ItemContent through CheckmarkDrawer in their own colours (material3's
 * checkbox would take the theme's): a checked box filled with its checked colour and its check mark, an unchecked
 * one outlined in its unchecked colour; a tap checks it and runs its check-change method with the checked state.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class CheckboxItemTest {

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

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)
    private fun color(hex: String) = static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = hex))))

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun pixels(root: View): IntArray {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    private fun box(key: String, checked: Boolean, checkedColor: String) = ZPItem(key = key, checkbox = ZPCheckboxView(defaultCheckBox = ZPDefaultCheckBox(
        static(TypedValue(boolValue = checked)),
        ZPCheckBoxProperty(unCheckedBackgroundColor = color("1976D2"), checkedBackgroundColor = color(checkedColor), checkMarkColor = color("FFEB3B")),
        ZPCheckBoxAction(ZPAction(actionKey = key, methodId = "checked", arguments = listOf(ZPArgument("which", static(TypedValue(key)))))))))

    @Test
    fun defaultCheckboxesDrawInTheirColoursAndATapChecksOne() {
        val results = HashMap<String, Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        AppRegistry.instances["checkbox_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        val checked = ZPMethod(name = "checked", firstAction = "r", inputParams = listOf(ZPInputParam(name = "which", scope = ZPScope.Method)),
            action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "checked",
                argument = listOf(ZPArgument("which", ZPInputParam(name = "which", scope = ZPScope.Method)),
                    ZPArgument("value", ZPInputParam(name = "\$data", scope = ZPScope.Method)))))))
        val engine = MethodEngine(mapOf("checked" to checked), emptyMap(), "checkbox_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Checkboxes")
        val items = listOf(box("on", true, "D32F2F"), box("off", false, "388E3C"))
        activity.setContent { ItemContent(Modifier, ZPItem(key = "column", vStack = ZPVStack(items = items)), engine) }
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        var drawn = pixels(root)
        fun count(argb: Long) = drawn.count { it == argb.toInt() }
        // the checked box: 20 dp filled in its checked colour, its check mark in the mark colour
        assertTrue("checked colour", count(0xFFD32F2F) > 800)
        assertTrue("check mark colour", count(0xFFFFEB3B) > 20)
        // the unchecked box: only its outline, in its unchecked colour
        assertTrue("unchecked outline colour", count(0xFF1976D2) > 100)
        assertEquals(0, count(0xFF388E3C))

        // a tap on the unchecked box checks it (filled in its checked colour) and runs its check-change method
        nodes(root).first { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val end = System.currentTimeMillis() + 15000
        while (results["checked"] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertEquals(mapOf("which" to TypedValue("off"), "value" to TypedValue(boolValue = true)), results["checked"])
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        drawn = pixels(root)
        assertTrue("checked after the tap", count(0xFF388E3C) > 800)
    }
}
