/*
 * Checks a scroll view item's pull to refresh by sending touch events to a Robolectric activity's
 * decor view and reading the Compose semantics tree. show builds a horizontal scroll view holding
 * one label, with pull to refresh on and its onRefresh bound to "reload". The only action of
 * "reload" sets the result "reloaded", and the LogicHandler proxy records each setResult call in
 * results. A test pulls from the label's centre, then reads results and whether any node still
 * carries progress bar range info, which is taken as the spinner. The looper and the wall clock
 * move forward together, in waitUntil and after each touch event.
 */
package app.screen

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPPullToRefresh
import com.zoho.desk.platform.proto.ui.item.ZPScrollProperty
import com.zoho.desk.platform.proto.ui.item.ZPScrollView
import com.zoho.desk.platform.proto.ui.item.ZPScrollViewProperty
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

/** A scroll view's pull to refresh (SwipeDismissItem): a full pull runs the refresh method, a short one nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScrollViewRefreshTest {

    @After
    fun tearDown() {
        // the registry is shared across tests: dropping "refresh_test" keeps the next case from
        // seeing this case's manager.
        AppRegistry.instances.clear()
    }

    /**
     * Robolectric's shadow of the main looper, looked up at each use.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var activity: ComponentActivity
    /**
     * results by key, as the handler records setResult calls; a missing key means the method never
     * ran.
     */
    private val results = HashMap<String, Any?>()

    /**
     * semantics nodes of every Compose root below the view, each root flattened by all; a view
     * that is neither a root nor a group gives none.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * the node followed by all its descendants, depth first.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * polls check for up to 15 s, with 10 ms of looper time and 10 ms of sleep per round, so that
     * frames and work on other threads both advance. At the timeout it returns without failing,
     * and the assertions after it report the failure.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!check() && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** A finger pressed at (x, y), moved down by dy in ten steps and lifted. */
    private fun pull(view: View, x: Float, y: Float, dy: Float) {
        // each event carries the current uptime as both down time and event time, and 16 ms of
        // looper time follow it, so the gesture spreads over several frames.
        fun send(action: Int, y: Float) {
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            looper.idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, y)
        // with dy = 300 the moves go to y + 30, y + 60 … y + 300, and the up event repeats the
        // last point.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, y + dy * step / 10)
        send(MotionEvent.ACTION_UP, y + dy)
    }

    /**
     * The screen: a horizontal scroll view with a label, whose pull runs "reload" (a vertical one's own scrolling
     * takes a vertical drag on its items first).
     */
    private fun show(): View {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["refresh_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // any other LogicHandler call answers null; setResult's first argument is the result key
        // and its second the argument map.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        // "reload" has the single action "r", which sets the result "reloaded" with the argument
        // "done" as a static true.
        val engine = MethodEngine(mapOf("reload" to ZPMethod(name = "reload", firstAction = "r", action = mapOf("r" to ZPMethodAction(
            setResultAction = ZPResult(resultKey = "reloaded", argument = listOf(ZPArgument("done", ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(boolValue = true))))))))),
            emptyMap(), "refresh_test", handler, emptyMap(), null, null, emptyMap(), "tickets", null, "Tickets")
        val label = ZPItem(key = "label", label = ZPLabel(text = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue("Open tickets"))))
        val scroll = ZPItem(key = "scroll", scrollView = ZPScrollView(items = listOf(label), property_ = ZPScrollViewProperty(direction = ZPDirection.horizontal,
            scrollProperty = ZPScrollProperty(pullToRefresh = ZPPullToRefresh(
                isEnabled = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(boolValue = true)),
                onRefresh = ZPAction(actionKey = "reload", methodId = "reload"))))))
        activity.setContent { ItemContent(Modifier, scroll, engine) }
        val root = activity.window.decorView
        // a scroll view composes its items before the first layout: wait until the label has its place
        waitUntil { nodes(root).any { "Open tickets" in text(it) && it.size.height > 0 } }
        return root
    }

    /**
     * the strings of a node's own Text property, or an empty list when it has none.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Where the label stands. */
    private fun label(root: View) = nodes(root).first { "Open tickets" in text(it) }.boundsInWindow.center

    /**
     * the spinner counts as showing while any node carries progress bar range info.
     */
    private fun spinning(root: View) = nodes(root).any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }

    @Test
    fun aFullPullRunsTheRefreshMethodAndTheSpinnerStopsWhenItReturns() {
        val root = show()
        pull(root, label(root).x, label(root).y, 300f)
        // the refresh is over once the result is recorded and the spinner has gone.
        waitUntil { results["reloaded"] != null && !spinning(root) }
        // the static bool argument arrives in the result map as a TypedValue under its name.
        assertEquals(mapOf("done" to TypedValue(boolValue = true)), results["reloaded"])
        assertEquals(false, spinning(root))
        // the indicator springs back
        looper.idleFor(Duration.ofMillis(1000))
    }

    @Test
    fun aShortPullSpringsBackWithoutRefreshing() {
        val root = show()
        // a 60 px pull against the full case's 300 px: short of the refresh, so no result is set
        // and no spinner shows.
        pull(root, label(root).x, label(root).y, 60f)
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(null, results["reloaded"])
        assertEquals(false, spinning(root))
    }
}
