/*
 * Renders a screen whose only FAB group holds one menu FAB with two entries, "add" and "call", and
 * drives it through Compose semantics. Nodes with an OnClick action are the FABs, sorted top to
 * bottom. texts collects every Text value except the screen's label "Tickets", so it holds only
 * the entries' labels. The menu FAB is the last node both closed and open, since the entries stand
 * above it. An entry's tap runs the screen method with the same key, and that method writes its
 * name to the global "tapped", read back through the manager's resolvedValues.
 */
package app.fab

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
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPResource
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.ZPContainer
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroup
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroupView
import com.zoho.desk.platform.proto.ui.ZPDefaultFloatingActionButton
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButton
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonIcon
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonText
import com.zoho.desk.platform.proto.ui.ZPLayout
import com.zoho.desk.platform.proto.ui.ZPMenuFloatingActionButton
import com.zoho.desk.platform.proto.ui.ZPMenuItem
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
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

/** A screen's menu FAB: a tap opens its entries (text and FAB), an entry's tap runs its method, a second tap closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuFabTest {

    @After
    fun tearDown() {
        // The test registers its manager in the shared registry, so the entry is removed
        // afterwards.
        AppRegistry.instances.clear()
    }

    /**
     * The ViewRootForTest case comes first: a Compose root is also a ViewGroup, and walking its
     * child views would miss its semantics.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: each node comes before its children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * On timeout it returns without failing, leaving the assertion that follows to report the
     * failure.
     */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!check() && System.currentTimeMillis() < end) {
            // The looper advances by 10 ms per step, and the real sleep gives work on other
            // threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun static(value: TypedValue) = ZPInputParam(scope = ZPScope.Static, value_ = value)

    /**
     * The same icon serves the closed and open states and every entry.
     */
    private fun icon(name: String) = ZPFloatingActionButtonIcon(icon = static(TypedValue(name)))

    /**
     * The entry's key is both its action key and its method id, and its label goes in textContent.
     */
    private fun entry(key: String, text: String) = ZPMenuItem(key = key, textContent = ZPFloatingActionButtonText(text = static(TypedValue(text))),
        fabContent = ZPDefaultFloatingActionButton(iconContent = icon("ic_logo"), action = ZPCommonAction(onTap = ZPAction(actionKey = key, methodId = key))))

    // a method that writes its own name into the global "tapped"
    private fun mark(name: String) = ZPMethod(name = name, firstAction = "a", action = mapOf("a" to ZPMethodAction(
        systemAction = ZPSystemMethod(concat = Concat(listOf(static(TypedValue(name)))), returnValue = ZPOutput("tapped", ZPScope.Global)))))

    @Test
    fun aTapOpensTheMenuAnEntryRunsItsMethodASecondTapClosesIt() {
        val menuFab = ZPFloatingActionButton(key = "more", menuFab = ZPMenuFloatingActionButton(iconContent = icon("ic_logo"), openIconContent = icon("ic_logo"),
            menu = listOf(entry("add", "New ticket"), entry("call", "Call us"))))
        // One method per entry key, each writing its own name to "tapped".
        val screen = ZPScreen(screenId = "list", name = "list", normalScreen = ZPNormalScreen(method = listOf("add", "call").associateWith { mark(it) },
            layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = ZPItem(key = "l", label = ZPLabel(text = static(TypedValue("Tickets"))))),
                fabGroupView = ZPContainerFABGroupView(listOf(ZPContainerFABGroup(key = "g", fabList = listOf(menuFab))))))))
        // "tapped" is declared as a global variable so the methods' writes land in resolvedValues.
        val app = ZPApp(appId = "menu_fab_test", screens = listOf(screen), resources = ZPResource(globalVariable = mapOf("tapped" to ZPResourceData(name = "tapped"))))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Initialized with the activity before setApp, then registered under the app id that the
        // view model also uses.
        val manager = AppManager().also { it.initialize(activity) { _, _, _ -> }; it.setApp(app) }
        AppRegistry.instances["menu_fab_test"] = manager
        val model = AppViewModel("menu_fab_test", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "menu_fab_test"))
        activity.setContent { AppScreenContent(app, "list", null, MutableSharedFlow(), "", model) }
        val root = activity.window.decorView

        // Re-sorted on every call, since nodes move as the menu opens and closes.
        val fabs = { nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.sortedBy { it.positionInRoot.y } }
        // A node's Text property is a list, so it is flattened before the label filter.
        val texts = { nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.filter { it != "Tickets" } }
        idleUntil { fabs().size == 1 }
        // closed: only the menu FAB, no entry
        assertEquals(1, fabs().size)
        assertEquals(emptyList<String>(), texts())

        // The last node is the menu FAB, the only one while closed.
        fabs().last().config[SemanticsActions.OnClick].action!!.invoke()
        // Two entry FABs plus the menu FAB make three.
        idleUntil { fabs().size == 3 }
        // open: each entry's text and FAB above the menu FAB, in the menu's order
        assertEquals(3, fabs().size)
        assertEquals(listOf("New ticket", "Call us"), texts())
        // The topmost node is the first entry, "add", so its method runs.
        fabs().first().config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { manager.resolvedValues["tapped"]?.value?.stringValue == "add" }
        assertEquals("add", manager.resolvedValues["tapped"]?.value?.stringValue)

        // The menu FAB is still the bottom node; tapping it again closes the menu.
        fabs().last().config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { fabs().size == 1 }
        assertEquals(1, fabs().size)
        // Closed again, no entry labels remain.
        assertEquals(emptyList<String>(), texts())
    }
}
