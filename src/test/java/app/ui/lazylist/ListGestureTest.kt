/*
 * Robolectric tests that draw grid and default list items through ItemContent. They check grid
 * layout against bound properties and drive pull-to-refresh and row swipes with real MotionEvents
 * sent to the decor view. engine() must run before show, because engine() creates the activity
 * that show, drag and the density reads use. A proxy LogicHandler copies setResult calls into
 * results, and tests poll that map with waitUntil. The methods a test passes to engine() write
 * those results. Each drag advances the looper one frame per event so gesture handling sees
 * movement over time.
 */
package app.ui.lazylist

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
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
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPButton
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
import com.zoho.desk.platform.proto.ui.item.ZPDefaultListView
import com.zoho.desk.platform.proto.ui.item.ZPGridProperty
import com.zoho.desk.platform.proto.ui.item.ZPGridView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter
import com.zoho.desk.platform.proto.ui.item.ZPListProperty
import com.zoho.desk.platform.proto.ui.item.ZPListView
import com.zoho.desk.platform.proto.ui.item.ZPListViewAction
import com.zoho.desk.platform.proto.ui.item.ZPPullToRefresh
import com.zoho.desk.platform.proto.ui.item.ZPScrollProperty
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/** A grid's layout follows its bound properties; a list's pull runs its refresh, a row's swipe shows its buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ListGestureTest {

    @After
    fun tearDown() {
        // Drops the "gesture_test" registration so no AppManager carries over into the next test.
        AppRegistry.instances.clear()
    }

    /**
     * A getter, so each use asks Robolectric for the main looper's shadow afresh.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Depth-first walk: each Compose root contributes its unmerged semantics tree and other
     * ViewGroups recurse into their children.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The node first, then each child's subtree in order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Texts set on this node alone, or an empty list when it has none.
     */
    private fun own(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * The first node in tree order whose own text holds the string; it throws if none does, and it
     * is re-queried on every call, so bounds are current.
     */
    private fun labelled(view: View, text: String) = nodes(view).first { text in own(it) }

    /**
     * Set by engine(), so show, drag and the density reads need engine() to have run first.
     */
    private lateinit var activity: ComponentActivity

    private fun show(item: ZPItem, engine: MethodEngine): View {
        activity.setContent { ItemContent(Modifier, item, engine) }
        return activity.window.decorView
    }

    /**
     * Polls for up to 15 seconds, advancing the looper 10 ms and sleeping 10 ms a round; on
     * timeout it returns quietly and the following assertion reports the failure.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!check() && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** A finger pressed at [from], moved by (dx, dy) in ten steps and lifted. */
    private fun drag(view: View, from: Offset, dx: Float, dy: Float) {
        // Down and event times are both the current uptime, and meta state is zero; after each
        // event the looper advances 16 ms, about one frame.
        fun send(action: Int, x: Float, y: Float) {
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            looper.idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, from.x, from.y)
        // With dy of 400 px the moves land 40, 80 and so on up to 400 px below the start point.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, from.x + dx * step / 10, from.y + dy * step / 10)
        send(MotionEvent.ACTION_UP, from.x + dx, from.y + dy)
    }

    private val results = HashMap<String, Any?>()

    /**
     * Each call makes a new activity and registers it under "gesture_test"; methods are keyed by
     * name, and associateBy keeps the last of any duplicates.
     */
    private fun engine(vararg methods: ZPMethod): MethodEngine {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["gesture_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        return MethodEngine(methods.associateBy { it.name }, emptyMap(), "gesture_test", handler, emptyMap(), null, null, emptyMap(), "tickets", null, "Tickets")
    }

    /** A method that stores its "title" input under [key]. */
    private fun storing(name: String, key: String) = ZPMethod(name = name, firstAction = "r", action = mapOf("r" to ZPMethodAction(
        setResultAction = ZPResult(resultKey = key, argument = listOf(ZPArgument("title", ZPInputParam(name = "\$data", scope = ZPScope.Method, jsonDotPath = "\$data.title")))))))

    /**
     * Each title becomes an object with a single "title" field, which title() reads back per row.
     */
    private fun rows(vararg titles: String) = TypedValue(jsonArray = ListValue(titles.map {
        TypedValue(jsonObject = Struct(mapOf("title" to TypedValue(it))))
    }))

    /**
     * Reads the title field of the current row's $data.
     */
    private fun title() = ZPInputParam(name = "\$data", scope = ZPScope.Method, jsonDotPath = "\$data.title")

    @Test
    fun aGridTakesItsColumnCountAndSpacingFromItsBoundProperties() {
        val engine = engine()
        val cells = TypedValue(jsonArray = ListValue(listOf("a", "b", "c").map { TypedValue(it) }))
        // Column count is bound to the screen state "columns"; the spacing is a static 24 dp.
        val grid = ZPItem(key = "grid", listView = ZPListView(gridView = ZPGridView(
            listData = ZPInputParam(scope = ZPScope.Static, value_ = cells),
            adapter_ = ZPListAdapter(patterns = mapOf("cell" to ZPListAdapter.ZPListPattern(view = ZPItem(key = "cell", label = ZPLabel(text = ZPInputParam(name = "\$data", scope = ZPScope.Method)))))),
            property_ = ZPGridProperty(
                mainAxisCount = ZPInputParam(name = "columns", scope = ZPScope.Screen),
                itemSpacing = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(floatValue = 24f)))
        )))
        // The state exists before the first composition, so the grid starts with two columns.
        engine.screenStates["columns"] = MutableStateFlow(TypedValue(intValue = 2))
        val root = show(grid, engine)
        waitUntil { nodes(root).any { "c" in own(it) } }
        // Converts dp to pixels for the spacing and drag distances.
        val density = activity.resources.displayMetrics.density
        fun box(text: String) = labelled(root, text).boundsInWindow
        // two columns: a and b on one line, 24 dp apart; c on the next
        assertEquals(box("a").top, box("b").top)
        assert(box("c").top > box("a").top)
        // two cells of (width - spacing) / 2: b starts half the width and half the spacing after a
        assertEquals(24f * density, 2 * (box("b").left - box("a").left) - root.width, 2f)
        // the bound count changes to three: all three on one line
        engine.screenStates["columns"]!!.value = TypedValue(intValue = 3)
        // Assigning to the flow alone must move c up beside a, with no new content set.
        waitUntil { box("c").top == box("a").top }
        assertEquals(box("a").top, box("c").top)
    }

    @Test
    fun aPullOnTheListRunsItsRefreshMethod() {
        // "reload" stores result "reloaded" holding a static done = true.
        val engine = engine(ZPMethod(name = "reload", firstAction = "r", action = mapOf("r" to ZPMethodAction(
            setResultAction = ZPResult(resultKey = "reloaded", argument = listOf(ZPArgument("done", ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(boolValue = true)))))))))
        // Pull-to-refresh is enabled by a static true, and its refresh runs "reload".
        val list = ZPItem(key = "tickets", listView = ZPListView(defaultListView = ZPDefaultListView(
            listData = ZPInputParam(scope = ZPScope.Static, value_ = rows("Printer jams", "Screen flickers")),
            adapter_ = ZPListAdapter(patterns = mapOf("ticket" to ZPListAdapter.ZPListPattern(view = ZPItem(key = "row", label = ZPLabel(text = title()))))),
            property_ = ZPListProperty(scrollProperty = ZPScrollProperty(pullToRefresh = ZPPullToRefresh(
                isEnabled = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(boolValue = true)),
                onRefresh = ZPAction(actionKey = "reload", methodId = "reload"))))
        )))
        val root = show(list, engine)
        waitUntil { nodes(root).any { "Printer jams" in own(it) } }
        // Nothing has been refreshed before the gesture.
        assertEquals(null, results["reloaded"])
        // Presses on the first row's centre and drags 400 dp downward; at density 2 that is 800 px
        // in ten 80 px steps.
        drag(root, labelled(root, "Printer jams").boundsInWindow.center, 0f, 400f * activity.resources.displayMetrics.density)
        waitUntil { results["reloaded"] != null }
        assertEquals(mapOf("done" to TypedValue(boolValue = true)), results["reloaded"])
    }

    @Test
    fun aRightSwipeShowsTheRowsButtonsAndRunsTheListsSwipeAction() {
        // "swiped" stores the row's title under "swiped", and "delete" stores it under "deleted".
        val engine = engine(storing("swiped", "swiped"), storing("delete", "deleted"))
        val delete = ZPItem(key = "delete", button = ZPButton(text = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue("Delete")),
            action = ZPCommonAction(onTap = ZPAction(actionKey = "delete", methodId = "delete"))))
        // The row pattern carries the Delete button as a right-swipe button, and the list's
        // right-swipe action runs "swiped".
        val list = ZPItem(key = "tickets", listView = ZPListView(defaultListView = ZPDefaultListView(
            listData = ZPInputParam(scope = ZPScope.Static, value_ = rows("Printer jams", "Screen flickers")),
            adapter_ = ZPListAdapter(patterns = mapOf("ticket" to ZPListAdapter.ZPListPattern(
                view = ZPItem(key = "row", label = ZPLabel(text = title())), rightSwipeButtons = listOf(delete)))),
            property_ = ZPListProperty(action = ZPListViewAction(onItemRightSwipe = ZPAction(actionKey = "swiped", methodId = "swiped")))
        )))
        val root = show(list, engine)
        waitUntil { nodes(root).any { "Screen flickers" in own(it) } }
        // No swipe has been reported before the gesture.
        assertEquals(null, results["swiped"])
        val row = labelled(root, "Screen flickers").boundsInWindow
        // Presses 4 px inside the second row's left edge and moves right by half the root's width.
        drag(root, Offset(row.left + 4f, row.center.y), root.width / 2f, 0f)
        waitUntil { results["swiped"] != null }
        // The list's swipe action received the swiped row's data, not the first row's.
        assertEquals(mapOf("title" to TypedValue("Screen flickers")), results["swiped"])
        // the second row's button, now uncovered, runs its method with that row's values
        nodes(root).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { "Delete" in own(it) } }
            .maxBy { it.boundsInWindow.top }.config[SemanticsActions.OnClick].action!!.invoke()
        // maxBy picks the Delete button lowest on screen, which belongs to the second row; then
        // the test waits for its method to store "deleted".
        waitUntil { results["deleted"] != null }
        assertEquals(mapOf("title" to TypedValue("Screen flickers")), results["deleted"])
    }
}
