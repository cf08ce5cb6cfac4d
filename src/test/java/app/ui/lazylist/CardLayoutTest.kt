/*
 * Renders a card view through ItemContent and a MethodEngine, then checks from semantics positions
 * how scale, stack, curved and parallax layouts place and page three cards: "Printer", "Network"
 * and "Login". A final test calls CardViewComponent directly. `show` gives the engine one method,
 * "tap", whose setResult action records the tapped card's `$data` in `results` under "tapped". The
 * LogicHandler is a dynamic proxy that records setResult calls and returns null for every call.
 * Swipes and taps are real MotionEvents sent to the decor view, with the main looper idled between
 * events. The parallax test pauses the Choreographer and drives frames by hand; tearDown unpauses
 * it and clears AppRegistry.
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
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.action.MethodEngine
import app.cardlist.CardViewComponent
import app.cardlist.ListAdapterBinding
import app.cardlist.ScaleLayout
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.flow2.SectionedListController
import app.logic.LogicHandler
import app.screen.ItemContent
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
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
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPListView
import com.zoho.desk.platform.proto.ui.item.ZPParallaxEffect
import com.zoho.desk.platform.proto.ui.item.ZPSize
import com.zoho.desk.platform.proto.ui.item.ZPVStack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.reflect.Proxy
import java.time.Duration

/** A card view with a scale layout draws its cards as a horizontal pager through composeCardLayout. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CardLayoutTest {

    /**
     * The Choreographer pause is static state, so unpausing it here stops the parallax test from
     * leaving later tests without frames.
     */
    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        AppRegistry.instances.clear()
    }

    /**
     * Collects every unmerged semantics node under each Compose root in the view tree, parents
     * before children.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * The node's own text strings, without those of its descendants.
     */
    private fun own(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Each card's text and its left edge, of the cards on screen. */
    private fun lefts(view: View) = nodes(view).filter { own(it).isNotEmpty() }.associate { own(it).first() to it.positionInRoot.x }

    /**
     * One step of 10 ms of virtual time on the main looper.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    /**
     * Polls the card positions until the check passes or 15 s of wall-clock time run out, then
     * returns the map either way. A timeout therefore shows up as the failing assertion, whose
     * message prints the map. In that map each key is a card's text; when two nodes share a text,
     * the later one in tree order wins.
     */
    private fun waitFor(view: View, check: (Map<String, Float>) -> Boolean): Map<String, Float> {
        val end = System.currentTimeMillis() + 15000
        while (!check(lefts(view)) && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(5)
        }
        // Runs every task already due on the looper before the final positions are read.
        shadowOf(Looper.getMainLooper()).idle()
        return lefts(view)
    }

    /**
     * The method-scoped "$data", the row value of each card. It is both the button's text and the
     * tap's argument, so each card shows, and reports, its own row.
     */
    private val data = ZPInputParam(name = "\$data", scope = ZPScope.Method)

    private fun float(value: Float) = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(floatValue = value))

    private fun size(dp: Float) = ZPSize(ZPSize.ZPItemSizeType.staticValue, float(dp))

    /**
     * Filled by the LogicHandler proxy, keyed by each setResult call's first argument.
     */
    private val results = HashMap<String, Any?>()

    /**
     * Kept so the parallax test can pause, stop and destroy its activity.
     */
    private var controller: ActivityController<ComponentActivity>? = null

    /** A horizontal card view of three cards, one a page, with a scale layout unless [layout] is given; [loop] sets its infinite scroll; a card is a button unless [card] is given, a tap on it stores its text under "tapped". */
    private fun show(loop: Boolean, layout: ZPCardViewLayoutType? = null, card: ZPItem? = null): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { controller = it }.setup().get()
        // The engine below is given the same "cards_test" id; no app is set on this AppManager.
        AppRegistry.instances["cards_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // Records setResult's first two arguments as key and value. Every call, setResult
        // included, returns null.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        // A single setResult action that stores the result under "tapped" with one argument,
        // "card", set to `$data`; a tap on "Printer" gives {card=Printer}.
        val tap = ZPMethod(name = "tap", firstAction = "r", action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "tapped", argument = listOf(ZPArgument("card", data))))))
        // The engine knows only the "tap" method; its other positional arguments are empty maps,
        // nulls or fixed strings.
        val engine = MethodEngine(mapOf("tap" to tap), emptyMap(), "cards_test", handler, emptyMap(), null, null, emptyMap(), "tickets", null, "Tickets")
        // Three static rows, drawn as three cards in this order.
        val rows = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf("Printer", "Network", "Login").map { TypedValue(it) })))
        // A single pattern, "tag". The default card is a 200 by 100 dp button that shows `$data`
        // and runs "tap"; a given [card] replaces it.
        val adapter = ZPListAdapter(patterns = mapOf("tag" to ZPListAdapter.ZPListPattern(view = card ?: ZPItem(key = "tag", size = ZPItemSize(size(200f), size(100f)), button = ZPButton(text = data, action = ZPCommonAction(onTap = ZPAction(actionKey = "tap", methodId = "tap")))))))
        // One card a page across a horizontal axis. The default scale layout shrinks and fades
        // off-screen cards to 0.5.
        val property = ZPCardProperty(direction = ZPDirection.horizontal, axisCount = float(1f),
            isInfiniteScroll = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(boolValue = loop)),
            layoutType = layout ?: ZPCardViewLayoutType(scale = ZPCardViewScaleLayout(offScreenScale = float(0.5f), offScreenOpacity = float(0.5f))))
        activity.setContent { ItemContent(Modifier, ZPItem(key = "cards", listView = ZPListView(cardView = ZPCardView(listData = rows, adapter_ = adapter, property_ = property))), engine) }
        return activity.window.decorView
    }

    /** A finger drawn across the middle of the screen from [fromX] to [toX], and lifted unless [lift] is false. */
    private fun swipe(root: View, fromX: Float, toX: Float, lift: Boolean = true) {
        // All events of one gesture share this down time.
        val down = SystemClock.uptimeMillis()
        // Every event uses the same y, a quarter of the root's height down.
        val y = root.height / 4f
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0))
        // Ten moves, each a tenth of the way. From 0.8 to 0.2 of the width, each step moves 0.06
        // of it. The looper is idled before each move, so every move lands on its own frame.
        for (step in 1..10) {
            idle()
            val x = fromX + (toX - fromX) * step / 10
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
        }
        // With lift false the pointer stays down, so the pager can be read mid-drag.
        if (lift) root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0))
    }

    @Test
    fun aScaleCardViewPagesItsCardsAndASwipeMovesToTheNextCard() {
        val root = show(loop = false)
        // Waits until the first card is on screen before its position is read.
        val first = waitFor(root) { "Printer" in it }
        // the first card alone on the first page: the next page waits until the pager moves
        assertTrue(first.keys.toString(), "Printer" in first && "Login" !in first)
        val width = root.width.toFloat()
        // A right-to-left drag across 60% of the width, toward the next card.
        swipe(root, width * 0.8f, width * 0.2f)
        // The `?: width` makes a missing "Network" fail the check rather than throw.
        val after = waitFor(root) { (it["Network"] ?: width) < width / 2 && "Printer" !in it }
        assertTrue(after.toString(), after.getValue("Network") < width / 2 && "Printer" !in after)
    }

    @Test
    fun anInfiniteScaleCardViewGoesBackFromItsFirstCardToItsLast() {
        val root = show(loop = true)
        waitFor(root) { "Printer" in it }
        val width = root.width.toFloat()
        // A left-to-right drag from the first card, which with infinite scroll leads back to the
        // last card.
        swipe(root, width * 0.2f, width * 0.8f)
        // Done when "Login" starts within the left half and "Printer" has gone.
        val after = waitFor(root) { (it["Login"] ?: width) in 0f..(width / 2) && "Printer" !in it }
        // Only "Login" is left on screen once the pager settles.
        assertEquals(after.toString(), setOf("Login"), after.keys)
    }

    /** The bounds of the card button showing [text]. */
    private fun button(root: View, text: String) =
        nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).any { n -> text in own(n) } }.boundsInWindow

    /** A tap at [centre], lifted after the press is seen. */
    private fun tap(root: View, centre: androidx.compose.ui.geometry.Offset) {
        // The press is seen on one frame before the lift comes.
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        idle()
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        val end = System.currentTimeMillis() + 15000
        // Waits up to 15 s of wall-clock time for the proxy to record a result. A result still
        // left from an earlier tap ends the wait at once, which is why results is cleared between
        // taps.
        while (results["tapped"] == null && System.currentTimeMillis() < end) idle()
        // the press ripple ends before the test does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aStackCardViewDrawsItsFrontCardOverTheCardsBehindAndASwipeBringsTheNextToTheFront() {
        // Stacked cards are drawn at 0.9 scale and 0.8 opacity, two deep, each peeking out by 16.
        val stack = ZPCardStackLayout(stackedCardScale = float(0.9f), visibleStackDepth = float(2f), stackedCardOpacity = float(0.8f), stackedCardPeek = float(16f))
        val root = show(loop = false, layout = ZPCardViewLayoutType(stack = stack))
        // Both the front card and the one behind must be on screen.
        val first = waitFor(root) { "Printer" in it && "Network" in it }
        // the next card lies behind the front one, peeking out from under it
        assertTrue(first.toString(), first.getValue("Network") > first.getValue("Printer") && first.getValue("Network") < root.width / 2f)
        // a tap where the front card covers the one behind reaches the front card
        val both = button(root, "Printer").intersect(button(root, "Network"))
        // A non-empty overlap means its centre lies on both buttons, so the tap tests which one
        // receives it.
        assertTrue(both.toString(), both.width > 0f && both.height > 0f)
        tap(root, both.center)
        // Only the front card's method ran, with its own row.
        assertEquals(mapOf("card" to TypedValue("Printer")), results["tapped"])
        val width = root.width.toFloat()
        swipe(root, width * 0.8f, width * 0.2f)
        // Printer has moved off to the left, and Network starts within the first quarter of the
        // width. The `?:` defaults make a missing card fail the check.
        waitFor(root) { (it["Printer"] ?: 0f) < 0f && (it["Network"] ?: -1f) in 0f..(width / 4) }
        // Clears the earlier result so the next tap waits for a new one.
        results.clear()
        // With Network now at the front and Login behind it, a tap on their overlap must reach
        // Network.
        tap(root, button(root, "Network").intersect(button(root, "Login")).center)
        assertEquals(mapOf("card" to TypedValue("Network")), results["tapped"])
    }

    @Test
    fun aCurvedCardViewDrawsItsFirstCard() {
        // A curved layout with barrel curvature 0.1.
        val root = show(loop = false, layout = ZPCardViewLayoutType(curved = ZPCurvedCardLayout(barrelCurvature = float(0.1f))))
        // Only checks that the first card is drawn at all.
        assertTrue("Printer" in waitFor(root) { "Printer" in it })
    }

    /** The places of the nodes showing [text], the top one first. */
    private fun places(root: View, text: String) = nodes(root).filter { text in own(it) }.map { it.positionInRoot }.sortedBy { it.y }

    /** Frames as the clock is advanced by hand, [ms] at most, until [done]. */
    private fun advanceUntil(ms: Int, done: () -> Boolean) {
        // Advances at most ms/16 frames of 16 ms each, checking done before each; 15000 gives at
        // most 937 frames. With the Choreographer paused, frames come only as this advances the
        // clock.
        for (step in 0 until ms / 16) {
            if (done()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aParallaxCardViewShiftsItsKeyedChildAgainstItsCardAsThePageLeavesTheCentre() {
        // Pauses frames so the parallax can be read at exact frames rather than while animations
        // run on their own.
        ShadowChoreographer.setPaused(true)
        // each card a photo above a title, both showing its text; the layout's child key names the photo
        val label = { key: String -> ZPItem(key = key, label = ZPLabel(text = data)) }
        // The two labels both show `$data`, so `places` finds two nodes for each card, sorted
        // photo first because it is above.
        val card = ZPItem(key = "tag", size = ZPItemSize(size(200f), size(100f)), vStack = ZPVStack(items = listOf(label("photo"), label("title"))))
        // Parallax intensity 1 applied to the child keyed "photo".
        val root = show(loop = false, layout = ZPCardViewLayoutType(parallax = ZPParallaxEffect(float(1f), "photo")), card = card)
        // Waits until both of the first card's nodes are placed.
        advanceUntil(15000) { places(root, "Printer").size == 2 }
        val (photo, title) = places(root, "Printer")
        assertEquals("in line at the centre", title.x, photo.x, 0.5f)
        // At rest the first card sits at the left edge.
        assertEquals(0f, title.x, 0.5f)
        // the finger held part way: both cards on screen, each photo shifted from its title (at its card's edge) by its
        // page's offset times the intensity (1, halved) in page lengths: the leaving card's photo lags behind it, the
        // coming card's photo runs ahead, half a page apart
        val width = root.width.toFloat()
        // Drags from 0.8 to 0.5 of the width and holds, leaving the pager between pages.
        swipe(root, width * 0.8f, width * 0.5f, lift = false)
        // For each of Printer and Network whose two nodes are both on screen, gives the photo's
        // offset from its title, then the title's x. The result reads [leaving shift, leaving
        // edge, coming shift, coming edge].
        fun shifts(): List<Float> = listOf("Printer", "Network").map { places(root, it) }.filter { it.size == 2 }.flatMap { (p, t) -> listOf(p.x - t.x, t.x) }
        // True when both cards are present and their shifts differ by half the titles' spacing,
        // within 1 px. For example, with titles 1000 apart, the shifts must differ by 500.
        fun apart(s: List<Float>) = s.size == 4 && Math.abs((s[0] - s[2]) - (s[3] - s[1]) / 2) < 1f
        // Gives the drag up to 1000 ms of frames to reach that state.
        advanceUntil(1000) { apart(shifts()) }
        val (leaving, leavingEdge, coming, comingEdge) = shifts()
        // Ensures the drag really moved the pager, by more than a tenth of the width.
        assertTrue("the card moved: $leavingEdge", leavingEdge < -width / 10)
        assertTrue("$leaving, $coming", leaving > 0f && coming < 0f)
        assertEquals("the titles a page apart", width, comingEdge - leavingEdge, 1f)
        assertEquals("the photos' shifts half a page apart", width / 2, leaving - coming, 1f)
        // lifted: the pager settles on a page whose photo is back in line with its title
        root.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, width * 0.5f, root.height / 4f, 0))
        // Cards whose two nodes are both present and whose photo starts within the left half of
        // the width.
        fun settled() = listOf("Printer", "Network").map { places(root, it) }.filter { it.size == 2 && it[0].x in 0f..width / 2 }
        // Done when exactly one card qualifies and its photo is within 0.5 px of its title.
        advanceUntil(3000) { settled().singleOrNull()?.let { (p, t) -> Math.abs(p.x - t.x) < 0.5f } == true }
        val (p, t) = settled().single()
        assertEquals(t.x, p.x, 0.5f)
        // no frame left asked for when the test ends
        controller!!.pause().stop().destroy()
        advanceUntil(100) { false }
    }

    @Test
    fun aCardViewTakesTheOffScreenScaleOfALaterView() {
        // Unconfined runs each coroutine in place on the calling thread, so state is updated
        // before the next line runs.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Each value is read as a static value from the card item's variable.
        val lookup: (CardItem) -> ParamValue = { StaticValue(it.getVariable()?.value_, null, null) }
        val adapter = ListAdapterBinding(null, lookup, scope)
        val list = SectionedListController(null, adapter, null, null, { _, _, _, _ -> }, 0, scope, { _, _ -> null }, { _, _, _, _ -> null }, { _, _, _ -> null })
        fun view(scale: Float) = ZPCardView(property_ = ZPCardProperty(layoutType = ZPCardViewLayoutType(scale = ZPCardViewScaleLayout(offScreenScale = float(scale)))))
        // The component starts from a view whose off-screen scale is 0.5.
        val cards = CardViewComponent(view(0.5f), lookup, scope, list, adapter)
        cards.onListView(ZPListView(cardView = view(0.8f)))
        // The layout's state flow now holds 0.8, so the later view's scale replaced the first
        // one's.
        assertEquals(0.8f, ((cards.cardState.layoutType as ScaleLayout).offScreenScale as StateValue).flow!!.value?.floatValue)
    }
}
