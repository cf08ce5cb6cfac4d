/*
 * Shows a whole screen through AppScreenContent, with a layout whose bottom navigation bar holds
 * an hStack of two buttons and one FAB group, then inspects the semantics tree and, in one case,
 * drawn pixels. Three methods each write their own name into the global "tapped", so the global
 * tells which tap ran. show registers an AppManager under "bottom_nav_test" and keeps the
 * ActivityController, so tearDown can pause, stop and destroy the activity. Buttons and the FAB
 * are found as clickable semantics nodes, and the FAB is the only one with no text. Each case
 * polls with idleUntil before asserting, since layout and method runs finish over several looper
 * turns.
 */
package app.screen2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.platform.session.AppViewModel
import app.platform.session.PlatformSession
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
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroup
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroupProperty
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroupView
import com.zoho.desk.platform.proto.ui.ZPBottomFABIntersectionType
import com.zoho.desk.platform.proto.ui.ZPBottomNavigationBar
import com.zoho.desk.platform.proto.ui.ZPContainer
import com.zoho.desk.platform.proto.ui.ZPDefaultFloatingActionButton
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButton
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonIcon
import com.zoho.desk.platform.proto.ui.ZPLayout
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPButton
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
import com.zoho.desk.platform.proto.ui.item.ZPHStack
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPStyle
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A layout's bottom navigation bar: its segment's items below the container, a tap running the item's method; its FAB group standing on the bar at its bound position. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BottomNavigationBarTest {

    // the activity a case opens: destroyed at its end, so its window gives back its hardware renderer (NATIVE graphics)
    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        // a method's coroutine may still hand work to the main thread: it runs before the test ends (a hand-over
        // dropped at the end leaves Compose's main dispatcher waiting for good: later tests get no frames)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        // pause, stop and destroy in that order, then 100 ms more of looper time for the work they
        // post; the controller is null when show was never reached.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // the registry is shared across tests: clearing it keeps the next case from finding this
        // case's manager.
        AppRegistry.instances.clear()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        // laid out first: a FAB group moved only by placement is not laid out by the test's looper
        is ViewRootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * the node followed by all its descendants, depth first.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * true when the node or any descendant has a Text entry equal to text. With text null any Text
     * at all counts, which is how the FAB is told apart from the text buttons.
     */
    private fun hasText(node: SemanticsNode, text: String? = null): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text == null || it.text == text } || node.children.any { hasText(it, text) }

    /**
     * polls up to 15 s, with 10 ms of looper time and 10 ms of sleep per round. It returns
     * silently at the timeout, and the assertion after it reports the failure.
     */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun static(value: TypedValue) = ZPInputParam(scope = ZPScope.Static, value_ = value)

    /**
     * a tap action whose key and method id are both the method's name, so a button keyed "home"
     * runs "home".
     */
    private fun tap(method: String) = ZPCommonAction(onTap = ZPAction(actionKey = method, methodId = method))

    private fun button(key: String, text: String) = ZPItem(key = key, button = ZPButton(text = static(TypedValue(text)), action = tap(key)))

    // a method that writes its own name into the global "tapped"
    private fun mark(name: String) = ZPMethod(name = name, firstAction = "a", action = mapOf("a" to ZPMethodAction(
        systemAction = ZPSystemMethod(concat = Concat(listOf(static(TypedValue(name)))), returnValue = ZPOutput("tapped", ZPScope.Global)))))

    /**
     * property sets the FAB group's placement, spacing the hStack's spacing and style the style of
     * the "tabs" item. Left null, each keeps its default. The group holds one FAB, "compose",
     * whose tap runs "compose".
     */
    private fun bar(property: ZPBottomBarFABGroupProperty? = null, spacing: ZPInputParam? = null, style: ZPStyle? = null) = ZPBottomNavigationBar(
        bottomNavigationSegment = ZPSegment(item = ZPItem(key = "tabs", style = style, hStack = ZPHStack(spacing = spacing, items = listOf(button("home", "Home"), button("tickets", "Tickets"))))),
        fabGroupView = ZPBottomBarFABGroupView(listOf(ZPBottomBarFABGroup(key = "g", property_ = property, fabList = listOf(ZPFloatingActionButton(key = "compose",
            defaultFab = ZPDefaultFloatingActionButton(iconContent = ZPFloatingActionButtonIcon(icon = static(TypedValue("ic_logo"))), action = tap("compose"))))))))

    private fun show(bar: ZPBottomNavigationBar): Pair<ComponentActivity, AppManager> {
        // the three method names match the tap method ids of both buttons and the FAB, so each of
        // the three taps has its method on the screen.
        val screen = ZPScreen(screenId = "main", name = "main", normalScreen = ZPNormalScreen(method = listOf("home", "tickets", "compose").associateWith { mark(it) },
            layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = ZPItem(key = "body", label = ZPLabel(text = static(TypedValue("Screen body")))))),
                bottomNavigationBar = bar)))
        // "tapped" is declared as a global resource, so the methods' return value lands in the
        // manager's resolved values.
        val app = ZPApp(appId = "bottom_nav_test", screens = listOf(screen), resources = ZPResource(globalVariable = mapOf("tapped" to ZPResourceData(name = "tapped"))))
        // the controller is kept for tearDown, which takes the activity through the rest of its
        // lifecycle.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        val manager = AppManager().also { it.initialize(activity) { _, _, _ -> }; it.setApp(app) }
        AppRegistry.instances["bottom_nav_test"] = manager
        val model = AppViewModel("bottom_nav_test", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "bottom_nav_test"))
        activity.setContent { AppScreenContent(app, "main", null, MutableSharedFlow(), "", model) }
        return activity to manager
    }

    /**
     * nodes with an OnClick action: here the two bar buttons and the FAB.
     */
    private fun clickable(root: View) = nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    @Test
    fun theBarDrawsItsItemsAndItsFabAndTheirTapsRunTheirMethods() {
        val (activity, manager) = show(bar())
        val root = activity.window.decorView

        // the lambdas read the tree afresh on each call, so they see layouts that happen later.
        val item = { text: String -> clickable(root).firstOrNull { hasText(it, text) } }
        val fab = { clickable(root).firstOrNull { !hasText(it) } }
        idleUntil { item("Home") != null && item("Tickets") != null && fab() != null }
        // the leaf holding "Screen body": its ancestors also pass hasText, so the childless one is
        // taken for its own bounds.
        val body = nodes(root).first { hasText(it, "Screen body") && it.children.isEmpty() }
        // the bar's items below the container, side by side
        assertTrue(item("Home")!!.boundsInRoot.top >= body.boundsInRoot.bottom)
        assertTrue(item("Home")!!.boundsInRoot.right <= item("Tickets")!!.boundsInRoot.left)
        // the FAB stands on the bar's top edge, once measured
        idleUntil { fab()!!.boundsInRoot.bottom <= item("Home")!!.boundsInRoot.top + 1 }
        assertTrue(fab()!!.boundsInRoot.bottom <= item("Home")!!.boundsInRoot.top + 1)

        // invoking the OnClick action runs the tap as a click would, without touch events.
        item("Tickets")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // the method writes on a coroutine, so the global is polled in the manager's resolved
        // values.
        idleUntil { manager.resolvedValues["tapped"]?.value?.stringValue == "tickets" }
        assertEquals("tickets", manager.resolvedValues["tapped"]?.value?.stringValue)
        fab()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { manager.resolvedValues["tapped"]?.value?.stringValue == "compose" }
        assertEquals("compose", manager.resolvedValues["tapped"]?.value?.stringValue)
        // drains the main looper's remaining work before tearDown.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aGroupBoundToTheEndStandsItsMarginFromTheBarsEnd() {
        // the group is bound to the end of the bar, with a 16 dp margin.
        val (activity, _) = show(bar(ZPBottomBarFABGroupProperty(position = ZPHorizontalAlignment.end, fabMargin = static(TypedValue(floatValue = 16f)))))
        val root = activity.window.decorView
        val home = { clickable(root).firstOrNull { hasText(it, "Home") } }
        val fab = { clickable(root).firstOrNull { !hasText(it) } }
        // the expected right edge in pixels: the root width less 16 dp, for example 1080 − 16 × 2
        // = 1048 at density 2.
        val end = root.width - 16 * activity.resources.displayMetrics.density
        // placed when both nodes exist, the FAB stands on the bar's top edge and its right edge is
        // within a pixel of end.
        val placed = { fab() != null && home() != null && fab()!!.boundsInRoot.bottom <= home()!!.boundsInRoot.top + 1 && Math.abs(fab()!!.boundsInRoot.right - end) <= 1 }
        idleUntil(placed)
        // on failure the message shows the FAB's bounds and the expected edge.
        assertTrue("fab ${fab()?.boundsInRoot}, bar end $end", placed())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNotchedGroupsFabStandsOnTheBarsEdgeInANotchCutOutOfTheBar() {
        // the bar's background colour: the bar's rows are found in the bitmap by this colour.
        val red = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = "D32F2F"))))
        // notched intersection with an 8 dp gap between the FAB and the edge of the cut.
        val notched = ZPBottomFABIntersectionType(notched = ZPBottomFABIntersectionType.ZPNotched(static(TypedValue(floatValue = 8f))))
        // the FAB stands 120 dp from the start, in the bar's 150 dp gap between its items
        val (activity, _) = show(bar(ZPBottomBarFABGroupProperty(intersectionType = notched, fabMargin = static(TypedValue(floatValue = 120f))),
            static(TypedValue(floatValue = 150f)), ZPStyle(bgColor = red)))
        val root = activity.window.decorView
        val density = activity.resources.displayMetrics.density
        val home = { clickable(root).firstOrNull { hasText(it, "Home") } }
        val fab = { clickable(root).firstOrNull { !hasText(it) } }
        // the notched FAB is lowered by half its height: its centre on the bar's top edge
        idleUntil { fab() != null && home() != null && fab()!!.boundsInRoot.bottom > home()!!.boundsInRoot.top + 1 }
        // the decor view drawn into a bitmap of its own size; drawing it needs the NATIVE graphics
        // mode on this test.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        // boundsInRoot is relative to the Compose root under the content view, so pixel offsets x
        // and y by the content view's position in the window.
        val at = IntArray(2).also { activity.findViewById<View>(android.R.id.content).getLocationInWindow(it) }
        val pixel = { x: Float, y: Float -> bitmap.getPixel(at[0] + x.toInt(), at[1] + y.toInt()) }
        val f = fab()!!.boundsInRoot
        // the bar top: its first red row at its start
        val barTop = (0 until bitmap.height - at[1]).first { pixel(1f, it.toFloat()) == 0xFFD32F2F.toInt() }
        // the FAB's centre within a pixel of the bar's top row: half the FAB above the bar and
        // half in the notch.
        assertEquals(barTop.toFloat(), f.center.y, 1f)
        // 4 dp below the FAB, within the 8 dp gap, the bar is cut away; 16 dp beside the FAB it is drawn
        assertNotEquals(0xFFD32F2F.toInt(), pixel(f.center.x, f.bottom + 4 * density))
        assertEquals(0xFFD32F2F.toInt(), pixel(f.left - 16 * density, f.bottom + 4 * density))
        // drains the main looper's remaining work before tearDown.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
