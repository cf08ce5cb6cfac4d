/*
 * Robolectric test that draws a custom-view item with ItemContent in a ComponentActivity and reads
 * the Compose semantics tree back to find shown texts and clickable nodes. The MethodEngine knows
 * one method, "said", whose set-result action passes on its "word" input. A reflective
 * LogicHandler proxy stores each setResult call in a map that the test polls. Setup order matters:
 * the AppManager is registered under "custom_test" before content is set, and tearDown clears the
 * registry afterwards.
 */
package customview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.screen.ItemContent
import argvalue.ArgValue
import com.zoho.platform.ui.components.core.action.ZPActionResolver
import com.zoho.platform.ui.components.core.resolver.ZPPropertyResolver
import argvalue.StringArgValue
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPCustomView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/** A custom view the test's item names: it shows its "text" property and sends "send"/"off" with a word. */
class EchoView : CustomViewComponent {
    /**
     * With this false, the holder is expected to draw the map-based CustomView below; the resolver
     * overload draws nothing, so the "shown" assertions would fail if it were used.
     */
    override val isResolverBased = false

    @Composable
    override fun CustomView(modifier: Modifier, propertyResolver: ZPPropertyResolver, actionResolver: ZPActionResolver) = Unit

    @Composable
    override fun CustomView(modifier: Modifier, property: Map<String, Flow<ArgValue?>>, onAction: (String, Map<String, Any?>) -> Unit) {
        // collectAsState(null) starts at null, so the first frame shows just "shown " until the
        // bound flow delivers; a value that is not a StringArgValue also shows as empty.
        val text = property["text"]?.collectAsState(null)?.value as? StringArgValue
        Column(modifier) {
            Text("shown " + text?.value.orEmpty())
            Text("send", Modifier.clickable { onAction("send", mapOf("word" to "hello")) })
            Text("off", Modifier.clickable { onAction("off", mapOf("word" to "nope")) })
        }
    }
}

/**
 * A custom-view item drawn through its holder (CustomViewItem2, built by ItemHolderFactory over the screen's
 * engine): a property bound to a screen state follows it; an action runs its method with the view's values,
 * a disabled one runs nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CustomViewHolderTest {

    @After
    fun tearDown() {
        // AppRegistry.instances is shared by all tests, so the "custom_test" manager would
        // otherwise outlive this one.
        AppRegistry.instances.clear()
    }

    /**
     * The Compose host view contributes its unmerged semantics tree, so each Text keeps its own
     * Text property even inside a clickable node; plain view groups are walked child by child.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: a node comes before its children, so results follow drawing order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Texts come out in tree order; the "shown ..." Text is the Column's first child, which is why
     * the test reads first().
     */
    private fun texts(view: View) = nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Each round advances the paused main looper by 10 ms and sleeps 10 ms of real time, so work
     * done off the main thread can finish. After 15 s it gives up without failing, and the
     * assertion that follows reports the problem.
     */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Picks the first node that has an OnClick and whose subtree holds the text. It calls the
     * click action directly, with no touch events, and throws if no such node exists.
     */
    private fun tap(root: View, text: String) = nodes(root).first { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aBoundPropertyFollowsItsStateAndOnlyEnabledActionsRun() {
        // Every access locks the map, since the proxy writes it from whatever thread the engine
        // calls setResult on.
        val results = HashMap<String, Any?>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // The registry key matches both the engine's app name and the item's frameworkName; the
        // initialize callback does nothing.
        AppRegistry.instances["custom_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // Only setResult is recorded, as key to value; any other call on the handler does nothing
        // and returns null.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") synchronized(results) { results[args[0] as String] = args[1] }
            null
        } as LogicHandler
        // Action "r" sets result "said" to an argument map whose "word" entry is read from the
        // Method-scoped input of the same name, giving the map asserted at the end.
        val said = ZPMethod(name = "said", firstAction = "r", inputParams = listOf(ZPInputParam(name = "word", scope = ZPScope.Method)),
            action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "said",
                argument = listOf(ZPArgument("word", ZPInputParam(name = "word", scope = ZPScope.Method)))))))
        val engine = MethodEngine(mapOf("said" to said), emptyMap(), "custom_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Custom")
        // The item's "text" property names this state with Screen scope; setting the flow's value
        // later is what the view should follow.
        engine.screenStates["text"] = MutableStateFlow(TypedValue("one"))
        // Both actions call "said". "off" carries a Static isEnabled input whose value is false,
        // and frameworkClassName names EchoView as the view to draw.
        val item = ZPItem(key = "echo", customView = ZPCustomView(
            property_ = mapOf("text" to ZPInputParam(name = "text", scope = ZPScope.Screen)),
            actions = listOf(ZPAction(actionKey = "send", methodId = "said"),
                ZPAction(actionKey = "off", methodId = "said", isEnabled = ZPInputParam(value_ = TypedValue(boolValue = false), scope = ZPScope.Static))),
            frameworkName = "custom_test", frameworkClassName = EchoView::class.java.name))
        activity.setContent { ItemContent(Modifier, item, engine) }
        val root = activity.window.decorView
        // The wait also covers the first null frame from collectAsState, which shows just "shown
        // ".
        idleUntil { "shown one" in texts(root) }
        assertEquals("shown one", texts(root).first())

        // the screen state the property is bound to changes: the view gets the new value
        engine.screenStates["text"]!!.value = TypedValue("two")
        idleUntil { "shown two" in texts(root) }
        assertEquals("shown two", texts(root).first())

        // the disabled action runs nothing; the enabled one runs its method with the view's value
        tap(root, "off")
        // A fixed 300 ms of looper time plus sleep, not idleUntil: here the check is that nothing
        // arrives, so there is no condition to wait for.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        assertFalse(synchronized(results) { results.containsKey("said") })
        tap(root, "send")
        idleUntil { synchronized(results) { results["said"] != null } }
        // The plain string "hello" the view sent with "send" arrives wrapped as
        // TypedValue("hello") under its argument name.
        assertEquals(mapOf("word" to TypedValue("hello")), synchronized(results) { results["said"] })
        // the composition (and the holder's collectors in its scope) ends with the activity; the recomposer's
        // cancellation is handed back to the main thread: let it run, or later Compose tests never get a frame
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
