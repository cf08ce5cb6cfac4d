/*
 * Draws single image and text-input items through ItemContent in a Robolectric activity with
 * native graphics, then checks what reaches pixels, semantics and the input connection. engine()
 * registers an AppManager under "holder_test" and builds a MethodEngine over the given methods,
 * with a LogicHandler proxy that answers everything with null. Each test keeps its
 * ActivityController, so tearDown can drain main-thread work first and then destroy the activity.
 * pixels() renders the decor view to an ARGB bitmap for exact colour counts, and field() finds the
 * text field as the first node that accepts SetText.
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
import app.logic.LogicHandler
import app.screen.ItemContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.ViewGroup
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.systemMethod.ToUpperCase
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPInputProperty
import com.zoho.desk.platform.proto.ui.item.ZPDebounceAction
import com.zoho.desk.platform.proto.ui.item.ZPTextInputAction
import com.zoho.desk.platform.proto.ui.item.ZPTextInputView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy
import java.time.Duration

/** Image and text-input items drawn by ItemContent with what their holders add. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class ImageTextInputHolderTest {

    // the activity a case opens: destroyed at its end, so its window gives back its hardware renderer (NATIVE graphics)
    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        // a method's coroutine may still hand work to the main thread: it runs before the test ends (a hand-over
        // dropped at the end leaves Compose's main dispatcher waiting for good: later tests get no frames)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        // Destroys the activity only after the drain above, so no queued work runs against a
        // destroyed window.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Empties the registry that engine() fills.
        AppRegistry.instances.clear()
    }

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)

    /**
     * Needs the activity first, since the AppManager is initialized with it; the engine's methods
     * default to none.
     */
    private fun engine(activity: ComponentActivity, methods: Map<String, ZPMethod> = emptyMap()): MethodEngine {
        AppRegistry.instances["holder_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "holder_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        return MethodEngine(methods, emptyMap(), "holder_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "HolderScreen")
    }

    /**
     * Idles 100 ms so layout and drawing catch up. It then draws the whole decor view into a
     * bitmap of the same size, whose pixels come back row by row as ARGB ints, width times height
     * of them.
     */
    private fun pixels(activity: ComponentActivity): IntArray {
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    @Test
    fun anImageDrawsInItsPropertysTintColour() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        val engine = engine(activity)
        val tint = static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = "00C853"))))
        // ic_logo is a purple oval: tinted, its pixels take the tint, and none stays purple
        val logo = ZPItem(key = "logo", imageView = ZPImageView(image = static(TypedValue(stringValue = "ic_logo")),
            property_ = ZPImageProperty(tintColor = tint)))
        activity.setContent { ItemContent(Modifier, logo, engine) }
        val pixels = pixels(activity)
        // Exact opaque ARGB matches: more than 1000 pixels must be in the tint.
        assertTrue("tinted pixels", pixels.count { it == 0xFF00C853.toInt() } > 1000)
        assertEquals(0, pixels.count { it == 0xFF6A1B9A.toInt() })
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Idles before reading, since the field may not yet be composed; it throws if no node accepts
     * SetText.
     */
    private fun field(activity: ComponentActivity): SemanticsNode {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return nodes(activity.window.decorView).first { SemanticsActions.SetText in it.config }
    }

    /**
     * Depth-first search for the first ViewRootForTest, the view whose onCreateInputConnection
     * fills EditorInfo.
     */
    private fun composeView(view: View): View? = if (view is ViewRootForTest) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    @Test
    fun aNumberInputAsksForTheNumberKeyboard() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        val engine = engine(activity)
        val input = ZPItem(key = "count", textInputView = ZPTextInputView(
            property_ = ZPInputProperty(inputType = ZPInputProperty.ZPTextInputType.number)))
        activity.setContent { ItemContent(Modifier, input, engine) }
        // The field is focused before the view is asked for an input connection.
        field(activity).config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // the input type's case in InputTypeSwitchMap picks the keyboard the field's input connection asks for
        val info = EditorInfo()
        composeView(activity.window.decorView)!!.onCreateInputConnection(info)
        // Masks to the class bits, so flags such as signed or decimal do not affect the check.
        assertEquals(InputType.TYPE_CLASS_NUMBER, info.inputType and InputType.TYPE_MASK_CLASS)
    }

    @Test
    fun aTextInputKeepsToItsMaxLengthHidesSecureTextAndRunsItsFocusMethod() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        // "focused" ignores its input and stores the upper case of "in" in global state "focus";
        // "IN" there shows the focus method ran.
        val focused = ZPMethod(name = "focused", firstAction = "up", action = mapOf("up" to ZPMethodAction(
            systemAction = ZPSystemMethod(toUpperCase = ToUpperCase(static(TypedValue(stringValue = "in"))), returnValue = ZPOutput("focus", ZPScope.Global)))))
        // "changed" upper-cases its "$data" input into global state "text".
        val changed = ZPMethod(name = "changed", firstAction = "up", action = mapOf("up" to ZPMethodAction(
            systemAction = ZPSystemMethod(toUpperCase = ToUpperCase(ZPInputParam(name = "\$data", scope = ZPScope.Method)), returnValue = ZPOutput("text", ZPScope.Global)))))
        val engine = engine(activity, mapOf("focused" to focused, "changed" to changed))
        val input = ZPItem(key = "code", textInputView = ZPTextInputView(
            property_ = ZPInputProperty(maxCharacterLength = static(TypedValue(intValue = 5)), isSecureText = static(TypedValue(boolValue = true))),
            action = ZPTextInputAction(onFocusChange = ZPAction("focus", "focused"), onTextChange = ZPDebounceAction("text", "changed", debounceTime = 50))))
        activity.setContent { ItemContent(Modifier, input, engine) }
        // Sets eight characters at once through semantics, so the five-character limit must cut
        // the text to "abcde".
        field(activity).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("abcdefgh"))
        val typed = field(activity)
        // the holder's maximum character length keeps the first five, shown masked: its text is secure
        assertEquals("\u2022".repeat(5), typed.config[SemanticsProperties.EditableText].text)
        // Focus comes after typing, so it fires onFocusChange once the field exists.
        typed.config[SemanticsActions.RequestFocus].action!!.invoke()
        // the typed text, once the debounce time has passed, runs the text-change method (TextChangeDebounce) with
        // the text as its "$data" input
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s until both global states hold a string.
        while ((engine.globalStates["focus"]?.value?.stringValue == null || engine.globalStates["text"]?.value?.stringValue == null) &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertEquals("IN", engine.globalStates["focus"]?.value?.stringValue)
        // "ABCDE" shows the method got the cut text, not all eight characters typed.
        assertEquals("ABCDE", engine.globalStates["text"]?.value?.stringValue)
    }
}
