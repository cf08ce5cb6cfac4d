/*
 * Renders a screen whose container holds one FAB group of three FABs, using AppScreenContent in a
 * Robolectric activity, then drives it through the Compose semantics tree. Each FAB's tap names a
 * screen method built by mark, which writes its own name to the global "tapped", so the manager's
 * resolvedValues show which method ran. nodes walks the window's views down to each Compose root,
 * and all flattens that root's unmerged semantics nodes; a node with an OnClick action counts as a
 * FAB. idleUntil advances the main looper in 10 ms steps with real sleeps in between, until a
 * check holds or 15 seconds pass.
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
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.ZPLayout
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

/** A screen's container FAB group draws its FABs over the screen's item; a FAB's tap runs its method. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FabGroupTest {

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

    /**
     * A static-scope input that carries its literal value.
     */
    private fun static(value: TypedValue) = ZPInputParam(scope = ZPScope.Static, value_ = value)

    /**
     * Each FAB shows the "ic_logo" icon and taps the method named by method, used as both action
     * key and method id.
     */
    private fun fab(key: String, method: String, property: ZPFloatingActionButtonProperty? = null) = ZPFloatingActionButton(key = key, property_ = property,
        defaultFab = ZPDefaultFloatingActionButton(iconContent = ZPFloatingActionButtonIcon(icon = static(TypedValue("ic_logo"))),
            action = ZPCommonAction(onTap = ZPAction(actionKey = method, methodId = method))))

    // a method that writes its own name into the global "tapped"
    private fun mark(name: String) = ZPMethod(name = name, firstAction = "a", action = mapOf("a" to ZPMethodAction(
        systemAction = ZPSystemMethod(concat = Concat(listOf(static(TypedValue(name)))), returnValue = ZPOutput("tapped", ZPScope.Global)))))

    @Test
    fun theGroupDrawsItsShownFabsAndATapRunsTheFabsMethod() {
        val group = ZPContainerFABGroup(key = "g", fabList = listOf(
            fab("add", "add"),
            // a hidden FAB is not drawn; a disabled one is drawn but its tap runs nothing
            fab("hidden", "hidden", ZPFloatingActionButtonProperty(hideFab = static(TypedValue(boolValue = true)))),
            fab("off", "off", ZPFloatingActionButtonProperty(isEnabled = static(TypedValue(boolValue = false))))))
        // The screen's methods are keyed by the same names the FABs' taps use.
        val screen = ZPScreen(screenId = "list", name = "list", normalScreen = ZPNormalScreen(method = listOf("add", "hidden", "off").associateWith { mark(it) },
            layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = ZPItem(key = "l", label = ZPLabel(text = static(TypedValue("Tickets"))))),
                fabGroupView = ZPContainerFABGroupView(listOf(group))))))
        // "tapped" is declared as a global variable so the methods' writes land in resolvedValues.
        val app = ZPApp(appId = "fab_test", screens = listOf(screen), resources = ZPResource(globalVariable = mapOf("tapped" to ZPResourceData(name = "tapped"))))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Initialized with the activity before setApp, then registered under the app id that the
        // view model also uses.
        val manager = AppManager().also { it.initialize(activity) { _, _, _ -> }; it.setApp(app) }
        AppRegistry.instances["fab_test"] = manager
        val model = AppViewModel("fab_test", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "fab_test"))
        // Renders screen "list" of the app.
        activity.setContent { AppScreenContent(app, "list", null, MutableSharedFlow(), "", model) }
        val root = activity.window.decorView

        val fabs = { nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // Two of the three FABs are drawn, since the hidden one has no node.
        idleUntil { fabs().size == 2 }
        assertEquals(2, fabs().size)
        // the FABs stand in a column: the enabled one above the disabled one
        val (add, off) = fabs().sortedBy { it.positionInRoot.y }
        off.config[SemanticsActions.OnClick].action!!.invoke()
        // Gives the disabled tap 300 ms of idling to show that it never writes "tapped".
        val end = System.currentTimeMillis() + 300
        idleUntil { System.currentTimeMillis() > end }
        assertEquals(null, manager.resolvedValues["tapped"]?.value?.stringValue)
        add.config[SemanticsActions.OnClick].action!!.invoke()
        // The enabled FAB's method writes its own name, "add".
        idleUntil { manager.resolvedValues["tapped"]?.value?.stringValue == "add" }
        assertEquals("add", manager.resolvedValues["tapped"]?.value?.stringValue)
    }
}
