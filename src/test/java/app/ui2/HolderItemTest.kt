/*
 * Draws a vertical stack of two labels, two buttons and a switch through ItemContent over a
 * MethodEngine, then checks the semantics tree as screen states change and taps run. The first
 * label reads screen state "greeting" and the switch reads "on"; both flows go into
 * engine.screenStates before setContent. Every enabled tap and the switch's change call the method
 * "tapped", which sets result "tapped" to its "which" argument; the proxy LogicHandler stores that
 * in results. waitFor advances both the main looper and real time, because the engine may finish
 * its work off the main thread.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPButton
import com.zoho.desk.platform.proto.ui.item.ZPCheckBoxAction
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPStyle
import com.zoho.desk.platform.proto.ui.item.ZPSwitchButton
import com.zoho.desk.platform.proto.ui.item.ZPVStack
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

/** Labels, buttons, stacks and switches drawn through their state holders (ItemHolderFactory over the screen's engine). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HolderItemTest {

    @After
    fun tearDown() {
        // Empties the registry so the next test starts with no AppManager under "holder_test".
        AppRegistry.instances.clear()
    }

    /**
     * Collects nodes from every Compose root under a view: a root gives its whole unmerged tree, a
     * ViewGroup recurses into its children, and other views give none.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists a node and all its descendants in pre-order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Reads only the Text property, so content descriptions never show up among a node's texts.
     */
    private fun own(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Gives every text piece in tree order; callers drop the empty ones before comparing.
     */
    private fun texts(view: View) = nodes(view).flatMap { own(it) }

    /**
     * Polls for up to 15 s. It returns the texts read after the loop even on timeout, so the
     * assertion that follows reports what was actually drawn.
     */
    private fun waitFor(view: View, check: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 15000
        while (!check(texts(view)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return texts(view)
    }

    /**
     * Takes the first clickable node in pre-order whose subtree holds the exact text; it throws if
     * there is none.
     */
    private fun tap(root: View, text: String) = nodes(root).first { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { text in own(it) }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)

    /**
     * Builds a button whose tap calls "tapped" with a static "which" equal to its key; the static
     * isEnabled decides whether the tap runs anything.
     */
    private fun button(key: String, text: String, enabled: Boolean) = ZPItem(key = key, button = ZPButton(text = static(TypedValue(text)),
        action = ZPCommonAction(onTap = ZPAction(actionKey = key, methodId = "tapped", isEnabled = static(TypedValue(boolValue = enabled)),
            arguments = listOf(ZPArgument("which", static(TypedValue(key))))))))

    @Test
    fun labelsAndSwitchesFollowTheirScreenStateAndTapsRunTheirMethods() {
        val results = HashMap<String, Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["holder_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        // "tapped" declares "which" as its method input and passes it on as result argument
        // "which". A tap of "on" therefore leaves results["tapped"] equal to a map from "which" to
        // TypedValue("on").
        val tapped = ZPMethod(name = "tapped", firstAction = "r", inputParams = listOf(ZPInputParam(name = "which", scope = ZPScope.Method)),
            action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "tapped",
                argument = listOf(ZPArgument("which", ZPInputParam(name = "which", scope = ZPScope.Method)))))))
        val engine = MethodEngine(mapOf("tapped" to tapped), emptyMap(), "holder_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Holders")
        // Set before composing, so the label reads "Hello" on its first draw.
        engine.screenStates["greeting"] = MutableStateFlow(TypedValue("Hello"))
        val items = listOf(
            ZPItem(key = "greeting", label = ZPLabel(text = ZPInputParam(name = "greeting", scope = ZPScope.Screen))),
            ZPItem(key = "hidden", label = ZPLabel(text = static(TypedValue("Hidden"))), style = ZPStyle(visibility = static(TypedValue(boolValue = false)))),
            button("off", "Disabled", false),
            button("on", "Enabled", true),
            ZPItem(key = "switch", checkbox = ZPCheckboxView(switchButton = ZPSwitchButton(ZPInputParam(name = "on", scope = ZPScope.Screen),
                action = ZPCheckBoxAction(ZPAction(actionKey = "switch", methodId = "tapped", arguments = listOf(ZPArgument("which", static(TypedValue("switch"))))))))),
        )
        // The switch's state starts true, and the test later flips it to false.
        engine.screenStates["on"] = MutableStateFlow(TypedValue(boolValue = true))
        activity.setContent { ItemContent(Modifier, ZPItem(key = "column", vStack = ZPVStack(items = items)), engine) }
        val root = activity.window.decorView
        val shown = waitFor(root) { "Enabled" in it }
        // "Hidden" is absent, so the item whose visibility is false adds no text.
        assertEquals(listOf("Hello", "Disabled", "Enabled"), shown.filter { it.isNotEmpty() })

        // a new value of the screen state redraws the label
        engine.screenStates["greeting"]!!.value = TypedValue("Goodbye")
        assertEquals(listOf("Goodbye", "Disabled", "Enabled"), waitFor(root) { "Goodbye" in it }.filter { it.isNotEmpty() })

        // the tap whose action is disabled runs nothing; the enabled one runs its method with its argument
        tap(root, "Disabled")
        // Idles about 300 ms of both clocks: waitFor cannot wait for something that must never
        // happen.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        assertFalse(results.containsKey("tapped"))
        tap(root, "Enabled")
        waitFor(root) { results["tapped"] != null }
        // The result carries only the enabled button's argument.
        assertEquals(mapOf("which" to TypedValue("on")), results["tapped"])

        // the switch follows its screen state; a change runs its check-change method
        fun switch() = nodes(root).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        engine.screenStates["on"]!!.value = TypedValue(boolValue = false)
        waitFor(root) { switch().config[SemanticsProperties.ToggleableState] == ToggleableState.Off }
        assertEquals(ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
        // Clicking the switch, now Off, runs "tapped" with "which" set to "switch".
        switch().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(root) { results["tapped"] == mapOf("which" to TypedValue("switch")) }
        assertEquals(mapOf("which" to TypedValue("switch")), results["tapped"])
        // After its click the switch reads On again.
        waitFor(root) { switch().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        assertEquals(ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
    }
}
