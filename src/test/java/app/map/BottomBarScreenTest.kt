/*
 * Builds a small app model in memory and renders it with AppScreenContent inside a Robolectric
 * activity: a "tabs" bottom-bar screen whose bar items navigate to two label screens. The test
 * then reads the result back through Compose semantics. The helpers find every Compose root in the
 * window's view tree, flatten its unmerged semantics tree and collect each node's text, and
 * waitFor polls that list while advancing the main looper. The single test checks the start tab,
 * the hidden item and the selected state, and checks that invoking the Tickets item's click action
 * swaps the shown screen.
 */
package app.map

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
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.navigation.ZPNavigationGraph
import com.zoho.desk.platform.proto.screen.ZPBottomBarItem
import com.zoho.desk.platform.proto.screen.ZPBottomBarScreen
import com.zoho.desk.platform.proto.screen.ZPBottomBarView
import com.zoho.desk.platform.proto.screen.ZPNormalScreen
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.ZPContainer
import com.zoho.desk.platform.proto.ui.ZPLayout
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A bottom-bar screen draws its bar items and the screen of the selected tab; a tap on an item opens its tab. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BottomBarScreenTest {

    /**
     * Runs after each test and empties AppRegistry.instances, so the "bar_test" manager the test
     * registers does not remain for later tests.
     */
    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    /**
     * Walks the views depth first. A Compose root contributes its whole unmerged semantics tree,
     * so each label's text stays on its own node instead of being merged into a clickable parent.
     * Other view groups recurse into their children, and plain views contribute nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens a semantics subtree in preorder, so a node comes before all of its descendants; the
     * item lookup below relies on that order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Returns only this node's own Text entries, or an empty list when the node has no Text
     * property.
     */
    private fun own(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(view: View) = nodes(view).flatMap { own(it) }

    /**
     * Polls until check accepts the current texts or 15 seconds pass. It returns the latest texts
     * even on timeout, so the caller's assertEquals fails showing what was actually drawn.
     */
    private fun waitFor(view: View, check: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 15000
        while (!check(texts(view)) && System.currentTimeMillis() < end) {
            // The paused main looper only runs tasks due within the 10 ms it is advanced. The real
            // sleep gives work on other threads time to progress between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return texts(view)
    }

    private fun static(value: TypedValue) = ZPInputParam(scope = ZPScope.Static, value_ = value)

    /**
     * A normal screen whose layout holds one label item, keyed "l", that shows the given text.
     */
    private fun labelScreen(id: String, text: String) = ZPScreen(screenId = id, name = id, normalScreen = ZPNormalScreen(layout = ZPLayout(
        container = ZPContainer(containerSegment = ZPSegment(item = ZPItem(key = "l", label = ZPLabel(text = static(TypedValue(text)))))))))

    @Test
    fun theBarShowsItsItemsAndATapOpensTheItemsTab() {
        // The hidden item reuses the "home" navigationId, so only its visibility, not its target,
        // keeps it out of the drawn texts.
        val bar = ZPBottomBarView(items = listOf(
            ZPBottomBarItem(key = "h", title = static(TypedValue("Home")), navigationId = "home"),
            ZPBottomBarItem(key = "t", title = static(TypedValue("Tickets")), navigationId = "tickets"),
            // an item whose visibility is false is not drawn
            ZPBottomBarItem(key = "x", title = static(TypedValue("Hidden")), navigationId = "home", visibility = static(TypedValue(boolValue = false)))
        ))
        // Each path leads from the "tabs" screen to one target screen. The same list goes into the
        // app's navigation graph and into the bottom-bar screen itself.
        val paths = listOf(NavigationPath(navigationId = "home", fromScreen = "tabs", toScreen = "homeScreen"),
            NavigationPath(navigationId = "tickets", fromScreen = "tabs", toScreen = "ticketsScreen"))
        val app = ZPApp(appId = "bar_test", navigationGraph = ZPNavigationGraph(paths), screens = listOf(
            ZPScreen(screenId = "tabs", name = "tabs", bottomBarScreen = ZPBottomBarScreen(bottomBar = bar, startDestination = "home", paths = paths)),
            labelScreen("homeScreen", "Welcome home"), labelScreen("ticketsScreen", "No tickets")))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The registry key matches the ZPApp and view-model app id "bar_test". The manager is
        // initialized with a callback that ignores its three arguments.
        AppRegistry.instances["bar_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val model = AppViewModel("bar_test", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "bar_test"))
        activity.setContent { AppScreenContent(app, "tabs", null, MutableSharedFlow(), "", model) }
        val root = activity.window.decorView

        // The start destination "home" is drawn once its label text appears.
        val shown = waitFor(root) { "Welcome home" in it }
        // Empty strings are dropped and the rest sorted, so the check does not depend on tree
        // order: "Home", "Tickets" and "Welcome home" sort into exactly that list.
        assertEquals(listOf("Home", "Tickets", "Welcome home"), shown.filter { it.isNotEmpty() }.sorted())
        assertFalse("Hidden" in shown)
        // the Home item is the selected one
        val item = { title: String -> nodes(root).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { title in own(it) } } }
        assertEquals(true, item("Home").config.getOrNull(SemanticsProperties.Selected))

        // Calls the semantics click action directly rather than sending a touch. The action is
        // nullable in the API, hence the assertion.
        item("Tickets").config[SemanticsActions.OnClick].action!!.invoke()
        // Waiting until "Welcome home" is also gone makes sure the Home screen was replaced, not
        // just joined by the Tickets screen.
        assertEquals(listOf("Home", "No tickets", "Tickets"), waitFor(root) { "No tickets" in it && "Welcome home" !in it }.filter { it.isNotEmpty() }.sorted())
        assertEquals(true, item("Tickets").config.getOrNull(SemanticsProperties.Selected))
    }
}
