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
import com.zoho.desk.platform.proto.ui.item.ZPCardStackLayout
import com.zoho.desk.platform.proto.ui.item.ZPCardProperty
import com.zoho.desk.platform.proto.ui.item.ZPCardView
import com.zoho.desk.platform.proto.ui.item.ZPCardViewLayoutType
import com.zoho.desk.platform.proto.ui.item.ZPCardViewScaleLayout
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
import com.zoho.desk.platform.proto.ui.item.ZPCurvedCardLayout
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter
import com.zoho.desk.platform.proto.ui.item.ZPListView
import com.zoho.desk.platform.proto.ui.item.ZPSize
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

    private fun size(dp: Float) = ZPSize(ZPSize.ZPItemSizeType.staticValue, float(dp))

    private val results = HashMap<String, Any?>()

    /** A horizontal card view of three cards, one a page, with a scale layout unless [layout] is given; [loop] sets its infinite scroll; a tap on a card stores its text under "tapped". */
    private fun show(loop: Boolean, layout: ZPCardViewLayoutType? = null): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["cards_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        val tap = ZPMethod(name = "tap", firstAction = "r", action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "tapped", argument = listOf(ZPArgument("card", data))))))
        val engine = MethodEngine(mapOf("tap" to tap), emptyMap(), "cards_test", handler, emptyMap(), null, null, emptyMap(), "tickets", null, "Tickets")
        val rows = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf("Printer", "Network", "Login").map { TypedValue(it) })))
        val adapter = ZPListAdapter(patterns = mapOf("tag" to ZPListAdapter.ZPListPattern(view = ZPItem(key = "tag", size = ZPItemSize(size(200f), size(100f)), button = ZPButton(text = data, action = ZPCommonAction(onTap = ZPAction(actionKey = "tap", methodId = "tap")))))))
        val property = ZPCardProperty(direction = ZPDirection.horizontal, axisCount = float(1f),
            isInfiniteScroll = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(boolValue = loop)),
            layoutType = layout ?: ZPCardViewLayoutType(scale = ZPCardViewScaleLayout(offScreenScale = float(0.5f), offScreenOpacity = float(0.5f))))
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

    /** The bounds of the card button showing [text]. */
    private fun button(root: View, text: String) =
        nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).any { n -> text in own(n) } }.boundsInWindow

    /** A tap at [centre], lifted after the press is seen. */
    private fun tap(root: View, centre: androidx.compose.ui.geometry.Offset) {
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        idle()
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        val end = System.currentTimeMillis() + 15000
        while (results["tapped"] == null && System.currentTimeMillis() < end) idle()
        // the press ripple ends before the test does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aStackCardViewDrawsItsFrontCardOverTheCardsBehindAndASwipeBringsTheNextToTheFront() {
        val stack = ZPCardStackLayout(stackedCardScale = float(0.9f), visibleStackDepth = float(2f), stackedCardOpacity = float(0.8f), stackedCardPeek = float(16f))
        val root = show(loop = false, layout = ZPCardViewLayoutType(stack = stack))
        val first = waitFor(root) { "Printer" in it && "Network" in it }
        // the next card lies behind the front one, peeking out from under it
        assertTrue(first.toString(), first.getValue("Network") > first.getValue("Printer") && first.getValue("Network") < root.width / 2f)
        // a tap where the front card covers the one behind reaches the front card
        val both = button(root, "Printer").intersect(button(root, "Network"))
        assertTrue(both.toString(), both.width > 0f && both.height > 0f)
        tap(root, both.center)
        assertEquals(mapOf("card" to TypedValue("Printer")), results["tapped"])
        val width = root.width.toFloat()
        swipe(root, width * 0.8f, width * 0.2f)
        waitFor(root) { (it["Printer"] ?: 0f) < 0f && (it["Network"] ?: -1f) in 0f..(width / 4) }
        results.clear()
        tap(root, button(root, "Network").intersect(button(root, "Login")).center)
        assertEquals(mapOf("card" to TypedValue("Network")), results["tapped"])
    }

    @Test
    fun aCurvedCardViewDrawsItsFirstCard() {
        val root = show(loop = false, layout = ZPCardViewLayoutType(curved = ZPCurvedCardLayout(barrelCurvature = float(0.1f))))
        assertTrue("Printer" in waitFor(root) { "Printer" in it })
    }
}
