/*
 * Draws single items through ItemContent with a MethodEngine built by hand instead of a full
 * screen, to check how pattern items expand into the app's UI patterns. show registers a manager
 * for the given app under a fixed id, gives the engine the given methods and an optional listener,
 * and lets the main looper run 100 ms before the tree is read. The first test reads the drawn
 * texts. The second taps a button inside a pattern and watches the listener's calls to see which
 * method ran and with what input.
 */
package app.ui2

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
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.engine.EngineListener
import app.logic.LogicHandler
import app.screen.ItemContent
import com.zoho.desk.platform.proto.app.UIPattern
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPUIMethod
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPButton
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPPatternItem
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
import java.lang.reflect.Proxy
import java.time.Duration

/** Pattern items drawn as the app's pattern their key names, with the pattern item's arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class PatternItemTest {

    /**
     * Removes the manager show registers under "pattern_test", so the next test starts from an
     * empty registry.
     */
    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)

    /**
     * Depth-first walk. A Compose root contributes its unmerged semantics tree; other leaf views
     * add nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The node and all its descendants, in pre-order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Every Text value in the tree, with duplicates kept so repeated patterns can be counted.
     */
    private fun texts(view: View) = nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * By default the app has only its id and no patterns, the engine has no methods, and there is
     * no listener.
     */
    private fun show(item: ZPItem, app: ZPApp = ZPApp(appId = "pattern_test"), methods: Map<String, ZPMethod> = emptyMap(), listener: EngineListener? = null): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["pattern_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(app)
        }
        // A dynamic proxy that answers every LogicHandler call with null, so the engine has a
        // handler without any logic behind it.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        // Gets the given methods, the app id, the stub handler and the listener. Empty maps and
        // nulls fill the other parameters.
        val engine = MethodEngine(methods, emptyMap(), "pattern_test", handler, emptyMap(), null, null, emptyMap(), "s1", listener, "Screen")
        activity.setContent { ItemContent(Modifier, item, engine) }
        // Advances the main looper 100 ms once, with no polling, so callers read the tree as it
        // stands after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity.window.decorView
    }

    @Test
    fun aPatternItemDrawsItsPatternWithItsArguments() {
        // A method-scope param named "title": the pattern declares it as its input, and the card's
        // title label reads it.
        val title = ZPInputParam(name = "title", scope = ZPScope.Method)
        // Pattern "card" is a column with a title label fed by the pattern's argument and a fixed
        // footer label.
        val app = ZPApp(appId = "pattern_test", uiPatterns = mapOf("card" to UIPattern(listOf(title),
            ZPItem(key = "cardView", vStack = ZPVStack(items = listOf(
                ZPItem(key = "cardTitle", label = ZPLabel(text = title)),
                ZPItem(key = "cardFixed", label = ZPLabel(text = static(TypedValue("Card footer")))))))))
        )
        // Makes an item whose key and pattern key are the same, passing "title" as static text.
        fun pattern(key: String, text: String) = ZPItem(key = key, pattern = ZPPatternItem(key, arguments = listOf(ZPArgument("title", static(TypedValue(text))))))
        // The second item names a pattern the app does not define.
        val root = show(ZPItem(key = "column", vStack = ZPVStack(items = listOf(pattern("card", "First card"), pattern("unknown", "Not drawn")))), app)
        val shown = texts(root)
        assertTrue(shown.toString(), "First card" in shown && "Card footer" in shown)
        // a key the app has no pattern for draws nothing
        assertEquals(1, shown.count { it == "Card footer" })
        assertTrue("Not drawn" !in shown)
    }

    @Test
    fun aTapInAPatternRunsThePatternsOwnMethodWithItsArguments() {
        // The same "title" param serves as the pattern's declared input and as the source of
        // saveCard's "name" argument.
        val title = ZPInputParam(name = "title", scope = ZPScope.Method)
        // The pattern is one Save button whose tap calls the pattern-local method id "onSave".
        val app = ZPApp(appId = "pattern_test", uiPatterns = mapOf("form" to UIPattern(listOf(title), ZPItem(key = "save",
            button = ZPButton(text = static(TypedValue("Save")), action = ZPCommonAction(onTap = ZPAction("tap", "onSave")))))))
        // the pattern maps its own id onSave to the app's method saveCard, whose name input is the pattern's title
        val pattern = ZPPatternItem("form", mapOf("onSave" to ZPUIMethod("saveCard", listOf(ZPArgument("name", title)))),
            listOf(ZPArgument("title", static(TypedValue("First card")))))
        // Pairs of method id and "name" input, recorded from logMethodStart. Both lists are locked
        // because the engine calls the listener off the main thread.
        val ran = mutableListOf<Pair<Any?, Any?>>()
        // Values passed to archiveMethod; the first entry marks the end of a method run.
        val ended = mutableListOf<Long?>()
        // logMethodStart records its first argument and the "name" entry of its third, then
        // returns 1L. archiveMethod records its first argument. Every other call returns null.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EngineListener::class.java)) { _, m, a ->
            when (m.name) {
                "logMethodStart" -> { synchronized(ran) { ran += a[0] to (a[2] as Map<*, *>)["name"] }; 1L }
                "archiveMethod" -> { synchronized(ended) { ended += a[0] as Long? }; null }
                else -> null
            }
        } as EngineListener
        // saveCard sets the result "saved" from its "name" input.
        val root = show(ZPItem(key = "form", pattern = pattern), app, mapOf("saveCard" to ZPMethod(name = "saveCard", firstAction = "r",
            action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "saved", argument = listOf(ZPArgument("name", title))))))), listener)
        // The Save button is the only clickable node, so the first node with OnClick is the one
        // tapped.
        nodes(root).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // the method runs off the main thread: the test ends once it has run to its end
        val end = System.currentTimeMillis() + 15000
        // Polls for up to 15 s, until archiveMethod has been called at least once.
        while (synchronized(ended) { ended.isEmpty() } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // Expects exactly one run: onSave maps to saveCard, whose "name" argument is the pattern's
        // title, and that title resolves to "First card".
        assertEquals(listOf("saveCard" to TypedValue("First card")), synchronized(ran) { ran.toList() })
    }
}
