package app.ui.lazylist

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
import app.screen.ItemContent
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPButton
import com.zoho.desk.platform.proto.ui.item.ZPCardProperty
import com.zoho.desk.platform.proto.ui.item.ZPCardView
import com.zoho.desk.platform.proto.ui.item.ZPCardViewLayoutType
import com.zoho.desk.platform.proto.ui.item.ZPCardViewScaleLayout
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter
import com.zoho.desk.platform.proto.ui.item.ZPListView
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

/** A card view with a scale layout draws its cards as a horizontal pager through the first commit's composeCardLayout. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CardLayoutTest {

    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun own(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Each card's text and its left edge, of the cards on screen. */
    private fun lefts(view: View) = nodes(view).filter { own(it).isNotEmpty() }.associate { own(it).first() to it.positionInRoot.x }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    private fun waitFor(view: View, check: (Map<String, Float>) -> Boolean): Map<String, Float> {
        val end = System.currentTimeMillis() + 15000
        while (!check(lefts(view)) && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return lefts(view)
    }

    private val data = ZPInputParam(name = "\$data", scope = ZPScope.Method)

    private fun float(value: Float) = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(floatValue = value))

    /** A horizontal card view of three cards, one a page, with a scale layout; [loop] sets its infinite scroll. */
    private fun show(loop: Boolean): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["cards_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "cards_test", handler, emptyMap(), null, null, emptyMap(), "tickets", null, "Tickets")
        val rows = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf("Printer", "Network", "Login").map { TypedValue(it) })))
        val adapter = ZPListAdapter(patterns = mapOf("tag" to ZPListAdapter.ZPListPattern(view = ZPItem(key = "tag", button = ZPButton(text = data)))))
        val property = ZPCardProperty(direction = ZPDirection.horizontal, axisCount = float(1f),
            isInfiniteScroll = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(boolValue = loop)),
            layoutType = ZPCardViewLayoutType(scale = ZPCardViewScaleLayout(offScreenScale = float(0.5f), offScreenOpacity = float(0.5f))))
        activity.setContent { ItemContent(Modifier, ZPItem(key = "cards", listView = ZPListView(cardView = ZPCardView(listData = rows, adapter_ = adapter, property_ = property))), engine) }
        return activity.window.decorView
    }

    /** A finger drawn across the middle of the screen from [fromX] to [toX]. */
    private fun swipe(root: View, fromX: Float, toX: Float) {
        val down = SystemClock.uptimeMillis()
        val y = root.height / 4f
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0))
        for (step in 1..10) {
            idle()
            val x = fromX + (toX - fromX) * step / 10
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0))
    }

    @Test
    fun aScaleCardViewPagesItsCardsAndASwipeMovesToTheNextCard() {
        val root = show(loop = false)
        val first = waitFor(root) { "Printer" in it }
        // the first card alone on the first page: the next page waits until the pager moves
        assertTrue(first.keys.toString(), "Printer" in first && "Login" !in first)
        val width = root.width.toFloat()
        swipe(root, width * 0.8f, width * 0.2f)
        val after = waitFor(root) { (it["Network"] ?: width) < width / 2 && "Printer" !in it }
        assertTrue(after.toString(), after.getValue("Network") < width / 2 && "Printer" !in after)
    }

    @Test
    fun anInfiniteScaleCardViewGoesBackFromItsFirstCardToItsLast() {
        val root = show(loop = true)
        waitFor(root) { "Printer" in it }
        val width = root.width.toFloat()
        swipe(root, width * 0.2f, width * 0.8f)
        val after = waitFor(root) { (it["Login"] ?: width) in 0f..(width / 2) && "Printer" !in it }
        assertEquals(after.toString(), setOf("Login"), after.keys)
    }
}
