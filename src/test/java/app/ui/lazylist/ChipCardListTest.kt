/*
 * Robolectric tests that draw chip, card and overlap list items through ItemContent in a
 * ComponentActivity, then check the rows' layout and tap behaviour by reading the Compose
 * semantics tree. The show helper sets up each drawing test. It builds the activity and registers
 * an AppManager under "chips_test". It wires a proxy LogicHandler that copies every setResult call
 * into results, and hands ItemContent a MethodEngine whose only method is "open". Tests read
 * positions or bounds from the node snapshot show returns. They tap by invoking a node's OnClick
 * action, then poll with waitFor until "opened" appears in results.
 */
package app.ui.lazylist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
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
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPButton
import com.zoho.desk.platform.proto.ui.item.ZPCardProperty
import com.zoho.desk.platform.proto.ui.item.ZPCardView
import com.zoho.desk.platform.proto.ui.item.ZPChipView
import com.zoho.desk.platform.proto.ui.item.ZPChipViewProperty
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter
import com.zoho.desk.platform.proto.ui.item.ZPListView
import com.zoho.desk.platform.proto.ui.item.ZPOverlapList
import com.zoho.desk.platform.proto.ui.item.ZPOverlapListProperty
import kotlinx.coroutines.flow.MutableStateFlow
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

/** Chip, card and overlap list items draw their rows through the chip group and card list. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChipCardListTest {

    @After
    fun tearDown() {
        // The registry entry under "chips_test" would otherwise outlive the test and still be
        // present when the next test starts.
        AppRegistry.instances.clear()
    }

    /**
     * Walks the view tree depth first: each Compose root contributes its whole unmerged semantics
     * tree, other ViewGroups recurse into their children, and plain views add nothing; unmerged
     * keeps a button's text on its own child node.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order flattening: the node comes first, then each child's subtree in order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Only this node's own Text entries, or an empty list when it has none; texts of descendants
     * are not included.
     */
    private fun own(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(view: View) = nodes(view).flatMap { own(it) }

    /**
     * Polls for up to 15 seconds, each round advancing the paused main looper by 10 ms and
     * sleeping 10 ms of real time; it returns the final texts whether or not the check passed, so
     * callers must assert on them.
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
     * Filled only by the proxy handler's setResult calls, keyed by the result key.
     */
    private val results = HashMap<String, Any?>()

    /** An engine whose "open" method stores the tapped row's $data as "opened"; the list item drawn on it. */
    private fun show(listView: ZPListView): Pair<View, List<SemanticsNode>> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The AppManager is registered under the same name that the engine below is given.
        AppRegistry.instances["chips_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // Every LogicHandler call returns null; only setResult is recorded, its first argument as
        // the key and its second as the value.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        // One action "r": it stores result "opened" whose "title" argument is the method-scope
        // $data, which for a tapped row is that row's value.
        val open = ZPMethod(name = "open", firstAction = "r", action = mapOf("r" to ZPMethodAction(
            setResultAction = ZPResult(resultKey = "opened", argument = listOf(ZPArgument("title", data))))))
        val engine = MethodEngine(mapOf("open" to open), emptyMap(), "chips_test", handler, emptyMap(), null, null, emptyMap(), "tickets", null, "Tickets")
        activity.setContent { ItemContent(Modifier, ZPItem(key = "tags", listView = listView), engine) }
        val root = activity.window.decorView
        // Waits until "Login", the last of the three rows, is drawn, then idles once more so
        // layout settles before the snapshot is taken.
        waitFor(root) { "Login" in it }
        shadowOf(Looper.getMainLooper()).idle()
        // The node list is captured once; positions and later taps all use this snapshot.
        return root to nodes(root)
    }

    /**
     * Serves both as each button's text and as the value passed to "open", so a tap reports the
     * text it shows.
     */
    private val data = ZPInputParam(name = "\$data", scope = ZPScope.Method)

    private val rows = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf("Printer", "Network", "Login").map { TypedValue(it) })))

    /**
     * A single "tag" pattern: each row becomes a button that shows the row and runs "open" on tap.
     */
    private val adapter = ZPListAdapter(patterns = mapOf("tag" to ZPListAdapter.ZPListPattern(view = ZPItem(key = "tag",
        button = ZPButton(text = data, action = ZPCommonAction(onTap = ZPAction(actionKey = "open", methodId = "open")))))))

    private fun int(value: Int) = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(intValue = value))

    /**
     * Picks the clickable node whose subtree holds the text, since the text sits on a child node;
     * first throws if no such button exists.
     */
    private fun button(nodes: List<SemanticsNode>, text: String) =
        nodes.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { text in own(it) } }

    private fun tap(root: View, nodes: List<SemanticsNode>, text: String) {
        // The click is invoked through semantics rather than touch, then the test waits until
        // "opened" has been stored.
        button(nodes, text).config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(root) { results["opened"] != null }
    }

    /**
     * Maps the first own text of each text-bearing node to its position; when two nodes share a
     * text, associate keeps the later one.
     */
    private fun positions(nodes: List<SemanticsNode>) =
        nodes.filter { own(it).isNotEmpty() }.associate { own(it).first() to it.positionInRoot }

    @Test
    fun aChipListFlowsItsChipsTwoALineAndATapRunsTheChipsMethod() {
        // mainAxisCount 2 should give two chips per line for the three rows.
        val (root, nodes) = show(ZPListView(chipView = ZPChipView(data_ = rows, adapter_ = adapter,
            property_ = ZPChipViewProperty(mainAxisCount = int(2)))))
        val at = positions(nodes)
        // two chips a line: Printer and Network side by side, Login on the next line
        assertEquals(at["Printer"]!!.y, at["Network"]!!.y)
        assertTrue(at["Printer"]!!.x < at["Network"]!!.x)
        assertTrue(at["Login"]!!.y > at["Printer"]!!.y)
        tap(root, nodes, "Network")
        assertEquals(mapOf("title" to TypedValue("Network")), results["opened"])
    }

    @Test
    fun aChipListDrawnInAnotherChipListsPlaceFollowsItsScreenState() {
        // This test builds its own engine with no methods and a handler that records nothing,
        // since it checks only which chips are drawn.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["chips_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "chips_test", handler, emptyMap(), null, null, emptyMap(), "tickets", null, "Tickets")
        fun chips(vararg titles: String) = TypedValue(jsonArray = ListValue(titles.map { TypedValue(it) }))
        // A chip list whose rows come from the screen state named by key.
        fun item(key: String) = ZPItem(key = key, listView = ZPListView(chipView = ZPChipView(
            data_ = ZPInputParam(name = key, scope = ZPScope.Screen), adapter_ = adapter)))
        // Both states exist before the first composition, so either item finds its data at once.
        engine.screenStates["tags"] = MutableStateFlow(chips("Printer"))
        engine.screenStates["labels"] = MutableStateFlow(chips("Network"))
        // A Compose state: assigning a new item recomposes ItemContent in the same slot.
        val shown = mutableStateOf(item("tags"))
        activity.setContent { ItemContent(Modifier, shown.value, engine) }
        val root = activity.window.decorView
        waitFor(root) { "Printer" in it }
        // another chip list takes its place, then its screen state gets a new value: its chips follow
        shown.value = item("labels")
        waitFor(root) { "Network" in it }
        engine.screenStates["labels"]!!.value = chips("Network", "Login")
        // Empty texts are dropped; the exact list Network, Login in that order also shows that
        // Printer is gone.
        assertEquals(listOf("Network", "Login"), waitFor(root) { "Login" in it }.filter { it.isNotEmpty() })
    }

    @Test
    fun aHorizontalCardListLaysItsCardsInARowAndATapRunsTheCardsMethod() {
        // axisCount 3 as a float: three cards fit on one page of the horizontal row.
        val (root, nodes) = show(ZPListView(cardView = ZPCardView(listData = rows, adapter_ = adapter,
            property_ = ZPCardProperty(direction = ZPDirection.horizontal, axisCount = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(floatValue = 3f))))))
        val at = positions(nodes)
        // three cards a page, in one row
        assertEquals(at["Printer"]!!.y, at["Login"]!!.y)
        assertTrue(at["Printer"]!!.x < at["Network"]!!.x && at["Network"]!!.x < at["Login"]!!.x)
        tap(root, nodes, "Login")
        assertEquals(mapOf("title" to TypedValue("Login")), results["opened"])
    }

    @Test
    fun anOverlapListShiftsEachRowOverTheOneBefore() {
        val (root, nodes) = show(ZPListView(overlapList = ZPOverlapList(data_ = rows, adapter_ = adapter,
            property_ = ZPOverlapListProperty(direction = ZPDirection.horizontal, overlapPercent = int(50)))))
        // Bounds of the button nodes themselves, not of their text children.
        val (printer, network) = button(nodes, "Printer").boundsInRoot to button(nodes, "Network").boundsInRoot
        // each row starts half its predecessor's width after it, over its second half
        assertEquals(printer.width / 2f, network.left - printer.left, 1.5f)
        assertEquals(network.width / 2f, button(nodes, "Login").boundsInRoot.left - network.left, 1.5f)
        tap(root, nodes, "Printer")
        assertEquals(mapOf("title" to TypedValue("Printer")), results["opened"])
    }
}
