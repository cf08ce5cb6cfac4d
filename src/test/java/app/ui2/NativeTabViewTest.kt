/*
 * Builds a one-screen app in memory whose only item is a native tab view over three static
 * records, renders it through AppScreenContent in a Robolectric activity, and checks the result
 * through the Compose semantics tree. show must run first in each test, because it sets the root
 * and manager that tabs, selected and picked read. A tab is found as a node carrying both a click
 * action and a selected state. The select method's effect is read back from the manager's resolved
 * global values.
 */
package app.ui2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.platform.session.AppViewModel
import app.platform.session.PlatformSession
import app.screen2.AppScreenContent
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.screen.ZPNormalScreen
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.systemMethod.Concat
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPResource
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.ZPContainer
import com.zoho.desk.platform.proto.ui.ZPLayout
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPNativeTabView
import com.zoho.desk.platform.proto.ui.item.ZPTabView
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A native tab view: one tab per record of its data, the bound index selected, a tap selects a tab and runs its select method. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NativeTabViewTest {

    /**
     * Empties the registry that show fills under a fixed app id, so one test's manager is not left
     * in it for the next test.
     */
    @After
    fun tearDown() = AppRegistry.instances.clear()

    /**
     * Walks the view tree depth first. At a Compose root it switches to the unmerged semantics
     * tree, so each text inside a tab stays its own node rather than being merged into the
     * clickable parent. Plain views add nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The node followed by all its descendants, in pre-order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Only this node's own Text values, or an empty list when it has none. Descendants come from
     * all.
     */
    private fun own(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Polls check for up to 15 s. Each round advances the main looper by 10 ms and also sleeps 10
     * ms of real time, so work on other threads can progress. A timeout does not fail here; the
     * asserts that follow report it. The final idle flushes what is left on the main looper.
     */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Set by show; reading either one before show throws UninitializedPropertyAccessException.
     */
    private lateinit var root: View
    private lateinit var manager: AppManager

    /**
     * Tabs are returned in tree traversal order, which the test expects to match record order.
     */
    private fun tabs() = nodes(root).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Selected) != null }

    /**
     * Throws NoSuchElementException when no tab's subtree holds the title.
     */
    private fun tab(title: String) = tabs().first { n -> all(n).any { title in own(it) } }

    /**
     * Titles under every tab whose Selected is true. For example, with index 1 bound this gives
     * ["two"].
     */
    private fun selected() = tabs().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }.flatMap { all(it).flatMap(::own) }

    private fun static(value: TypedValue) = ZPInputParam(scope = ZPScope.Static, value_ = value)

    /**
     * Reads the method-scope value $data through a dot path. For example, "$data.title" on the
     * record {title: "two"} gives "two".
     */
    private fun data(path: String) = ZPInputParam(name = "\$data", scope = ZPScope.Method, jsonDotPath = path)

    /**
     * A null selectedIndex leaves the tab view's index unset. Ends only once three tabs are in the
     * semantics tree, or after the 15 s poll.
     */
    private fun show(selectedIndex: ZPInputParam?) {
        val titles = static(TypedValue(jsonArray = ListValue(listOf("one", "two", "three").map { TypedValue(jsonObject = Struct(mapOf("title" to TypedValue(it)))) })))
        // Each tab's label reads its record's $data.title. onSelectMethodId names the screen
        // method keyed "picked".
        val native = ZPNativeTabView(data_ = titles, tabView = ZPItem(key = "l", label = ZPLabel(text = data("\$data.title"))),
            selectedIndex = selectedIndex, onSelectMethodId = "picked")
        // the select method writes the tab's $data.title into the global "picked"
        val picked = ZPMethod(name = "picked", firstAction = "a", action = mapOf("a" to ZPMethodAction(
            systemAction = ZPSystemMethod(concat = Concat(listOf(data("\$data.title"))), returnValue = ZPOutput("picked", ZPScope.Global)))))
        // The method map key "picked" is what onSelectMethodId looks up. The layout is a single
        // segment holding the tab view item.
        val main = ZPScreen(screenId = "main", name = "main", normalScreen = ZPNormalScreen(method = mapOf("picked" to picked),
            layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = ZPItem(key = "tabs", tabView = ZPTabView(nativeTabView = native)))))))
        // Declares the global "picked" that the select method's return value is written into.
        val app = ZPApp(appId = "native_tab_test", screens = listOf(main), resources = ZPResource(globalVariable = mapOf("picked" to ZPResourceData(name = "picked"))))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The manager is initialized with a callback that ignores its three arguments, then given
        // the app. It is registered under the same id the app and view model carry.
        manager = AppManager().also { it.initialize(activity) { _, _, _ -> }; it.setApp(app) }
        AppRegistry.instances["native_tab_test"] = manager
        val model = AppViewModel("native_tab_test", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "native_tab_test"))
        // Renders screen "main" with no navigation arguments.
        activity.setContent { AppScreenContent(app, "main", null, MutableSharedFlow(), "", model) }
        root = activity.window.decorView
        idleUntil { tabs().size == 3 }
    }

    /**
     * Null until the select method has written the global.
     */
    private fun picked() = manager.resolvedValues["picked"]?.value?.stringValue

    @Test
    fun theBoundTabIsSelectedAndATapRunsTheSelectMethod() {
        // Index 1 selects the second record, "two", so the bound index counts from zero.
        show(static(TypedValue(intValue = 1)))
        // single() fails if any tab's subtree holds no text or more than one.
        assertEquals(listOf("one", "two", "three"), tabs().map { all(it).flatMap(::own).single() })
        assertEquals(listOf("two"), selected())
        // Showing an already selected tab does not run the select method.
        assertEquals(null, picked())

        // Invokes the tab's click action directly. The !! throws if the action carries no lambda.
        tab("three").config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for both the global write and the selection change, since they may land at
        // different times.
        idleUntil { picked() == "three" && selected() == listOf("three") }
        assertEquals(listOf("three"), selected())
        assertEquals("three", picked())
    }
}
