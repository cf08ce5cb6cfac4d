/*
 * Checks how ItemContent lays out items from their ZPItemSize under Robolectric, reading sizes and
 * positions from the Compose semantics tree. Each test builds a ZPItem tree and hands it to draw.
 * draw renders the tree in a fresh activity against a MethodEngine whose logic handler returns
 * null from every call, and waits until a given text is laid out. bounds and nodes then find the
 * laid-out text or other nodes and compare their root bounds with expected dp values. The mdpi
 * qualifier makes one dp one pixel, so the expected numbers are the dp values themselves.
 */
package app.ui2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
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
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAccessibilityProperty
import com.zoho.desk.platform.proto.ui.item.ZPAlignment
import com.zoho.desk.platform.proto.ui.item.ZPButton
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPHStack
import com.zoho.desk.platform.proto.ui.item.ZPImageView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPProgressView
import com.zoho.desk.platform.proto.ui.item.ZPScrollView
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import com.zoho.desk.platform.proto.ui.item.ZPSize
import com.zoho.desk.platform.proto.ui.item.ZPSpacing
import com.zoho.desk.platform.proto.ui.item.ZPTextInputView
import com.zoho.desk.platform.proto.ui.item.ZPVStack
import com.zoho.desk.platform.proto.ui.item.ZPZStack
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

/**
 * An item's size (its holder's ItemSize) applied by ItemContent: stretched to its parent, a static value, a min bound;
 * its margin and padding, its weight in a row and its position in a z-stack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-mdpi")
class ItemSizeTest {

    @After
    fun tearDown() {
        // draw puts an AppManager into this shared map under the engine's app id. Clearing it
        // keeps one test's instance from being found by the next.
        AppRegistry.instances.clear()
    }

    /**
     * Walks the view tree depth first: Compose's root view gives its whole unmerged semantics
     * tree, other view groups recurse into their children, and plain views add nothing. The
     * unmerged tree keeps a button's text as a node of its own below the button's node, and the
     * button lookups depend on that.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order flattening, so a parent always comes before its descendants. The first match any
     * lookup finds is therefore the outermost matching node.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Wraps a value as a static input param, the form every literal in these items takes.
     */
    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)

    private fun label(text: String, size: ZPItemSize) = ZPItem(key = text, size = size, label = ZPLabel(text = static(TypedValue(text))))

    /**
     * A ZPSize of the given kind. With no dp its value stays null, since stretchToParent needs
     * none; staticValue gets the float, e.g. static(staticValue, 120f) for a 120 dp width.
     */
    private fun static(type: ZPSize.ZPItemSizeType, dp: Float? = null) = ZPSize(type, dp?.let { static(TypedValue(floatValue = it)) })

    private fun dp(value: Float) = static(TypedValue(floatValue = value))

    /**
     * The root bounds of the first node whose Text semantics contain exactly this string, or null
     * while no such node is laid out. draw polls it to know when the content is ready.
     */
    private fun bounds(root: View, text: String): Rect? =
        nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }?.boundsInRoot

    /** Draws the item as the program does and waits for the first layout of the text given; the window's root view. */
    private fun draw(item: ZPItem, last: String): View {
        // Each call builds a new activity, so no two draws share a composition.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Registered under the same app id the engine below is given, so a lookup of the app by
        // that id finds this manager.
        AppRegistry.instances["size_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // A dynamic proxy implements LogicHandler by returning null from every method. These tests
        // run no logic, so the engine only needs some handler.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        // The empty method and state maps suffice because every param in these items is static.
        val engine = MethodEngine(emptyMap(), emptyMap(), "size_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Sizes")
        activity.setContent { ItemContent(Modifier, item, engine) }
        val root = activity.window.decorView
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 15000
        // Advances the main looper's clock 10 ms at a time until the text's node has bounds. The
        // 15 second limit is wall-clock time; on time-out the test goes on and fails at its own
        // assertions.
        while (bounds(root, last) == null && System.currentTimeMillis() < end) main.idleFor(Duration.ofMillis(10))
        // Runs whatever is still queued once the text appears, so later layout passes finish
        // before any bounds are read.
        main.idle()
        return root
    }

    @Test
    fun itemsTakeTheWidthTheirSizeGives() {
        // With one dp per pixel each expected width is the dp value: stretchToParent fills the 360
        // dp screen, staticValue fixes 120, and a minWidth of 150 widens the short label to 150.
        val items = listOf(
            label("wide", ZPItemSize(width = static(ZPSize.ZPItemSizeType.stretchToParent))),
            label("fixed", ZPItemSize(width = static(ZPSize.ZPItemSizeType.staticValue, 120f))),
            label("min", ZPItemSize(minWidth = static(ZPSize.ZPItemSizeType.staticValue, 150f))),
            ZPItem(key = "button", size = ZPItemSize(width = static(ZPSize.ZPItemSizeType.staticValue, 200f), height = static(ZPSize.ZPItemSizeType.staticValue, 60f)),
                button = ZPButton(text = static(TypedValue("Go")))),
        )
        val root = draw(ZPItem(key = "column", vStack = ZPVStack(items = items)), "Go")
        fun width(text: String) = bounds(root, text)?.width
        assertEquals(360f, width("wide"))
        assertEquals(120f, width("fixed"))
        assertEquals(150f, width("min"))
        // The button is the first node that has a child holding the text, or the text node itself
        // if the button merges it. Pre-order makes the outer node win.
        val button = nodes(root).first { n -> n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Go" } == true } || n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Go" } == true }
        assertEquals(200f to 60f, button.boundsInRoot.width to button.boundsInRoot.height)
    }

    @Test
    fun marginAndPaddingOffsetTheChild() {
        // the row's margin lies outside it and its padding inside; the label's own margin adds to both
        val spacing = ZPSpacing(top = dp(5f), start = dp(10f))
        val row = ZPItem(key = "row", size = ZPItemSize(margin = spacing, padding = ZPSpacing(top = dp(7f), start = dp(4f))),
            hStack = ZPHStack(items = listOf(label("inner", ZPItemSize(margin = spacing)))))
        val inner = bounds(draw(row, "inner"), "inner")!!
        // The label's left is the row margin 10 + row padding 4 + its own margin 10 = 24, and its
        // top is 5 + 7 + 5 = 17.
        assertEquals(24f to 17f, inner.left to inner.top)
    }

    @Test
    fun weightedChildrenSplitTheRowByTheirWeights() {
        fun weighted(text: String, weight: Float) = label(text, ZPItemSize(weight = dp(weight)))
        // The row stretches to 360 dp, and weights 1 and 3 share it as 360 × 1/4 = 90 and 360 ×
        // 3/4 = 270.
        val row = ZPItem(key = "row", size = ZPItemSize(width = static(ZPSize.ZPItemSizeType.stretchToParent)),
            hStack = ZPHStack(items = listOf(weighted("one", 1f), weighted("three", 3f))))
        val root = draw(row, "three")
        assertEquals(90f to 270f, bounds(root, "one")!!.width to bounds(root, "three")!!.width)
    }

    @Test
    fun positionedChildSitsAtTheBoxCorner() {
        // The box is fixed at 200 by 100 dp at the root's corner. A label placed bottomRight
        // therefore ends at right 200 and bottom 100, whatever its own size.
        val box = ZPItem(key = "box", size = ZPItemSize(width = static(ZPSize.ZPItemSizeType.staticValue, 200f), height = static(ZPSize.ZPItemSizeType.staticValue, 100f)),
            zStack = ZPZStack(items = listOf(label("corner", ZPItemSize(position = ZPAlignment.bottomRight)))))
        val corner = bounds(draw(box, "corner"), "corner")!!
        assertEquals(200f to 100f, corner.right to corner.bottom)
    }

    @Test
    fun buttonsImagesAndInputsTakeTheirPadding() {
        // drawn without holderModifier, each lies inside its padding: the gaps to the labels around it are its top and bottom padding
        val padded = ZPItemSize(padding = ZPSpacing(top = dp(8f), bottom = dp(12f), start = dp(5f)))
        // Labels a to d bracket the three padded items, giving each a neighbour above and below to
        // measure gaps against.
        val items = listOf(label("a", ZPItemSize()), ZPItem(key = "button", size = padded, button = ZPButton(text = static(TypedValue("Go")))),
            label("b", ZPItemSize()), ZPItem(key = "logo", size = padded, imageView = ZPImageView(image = static(TypedValue(stringValue = "ic_logo"))),
                accessibilityProperties = ZPAccessibilityProperty(contentDescription = static(TypedValue("logo")))),
            label("c", ZPItemSize()), ZPItem(key = "input", size = padded, textInputView = ZPTextInputView()), label("d", ZPItemSize()))
        val root = draw(ZPItem(key = "column", vStack = ZPVStack(items = items)), "d")
        val all = nodes(root)
        // Found by a child holding the text: in the unmerged tree the button's own node carries no
        // Text.
        val button = all.first { n -> n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Go" } == true } }
        // The image has no text, so its content description identifies it.
        val image = all.first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("logo") }
        // The first node offering SetText is taken as the input.
        val input = all.first { SemanticsActions.SetText in it.config }
        listOf(Triple("a", button, "b"), Triple("b", image, "c"), Triple("c", input, "d")).forEach { (above, node, below) ->
            val gaps = listOf(node.boundsInRoot.left, node.boundsInRoot.top - bounds(root, above)!!.bottom, bounds(root, below)!!.top - node.boundsInRoot.bottom)
            assertEquals("the item below $above", listOf(5f, 8f, 12f), gaps)
        }
    }

    @Test
    fun separatorsAndScrollViewsTakeTheirPadding() {
        // a 1 dp separator between its paddings; a scroll view's content inside its padding; a 40 dp progress view without a kind between its paddings
        val padded = ZPItemSize(padding = ZPSpacing(top = dp(8f), bottom = dp(12f), start = dp(5f)))
        val items = listOf(label("a", ZPItemSize()), ZPItem(key = "line", size = padded, separatorView = ZPSeparatorView(direction = ZPDirection.horizontal)),
            label("b", ZPItemSize()), ZPItem(key = "scroll", size = padded, scrollView = ZPScrollView(items = listOf(label("inside", ZPItemSize())))), label("c", ZPItemSize()),
            ZPItem(key = "progress", size = padded, progressView = ZPProgressView()), label("d", ZPItemSize()))
        val root = draw(ZPItem(key = "column", vStack = ZPVStack(items = items)), "d")
        fun at(text: String) = bounds(root, text)!!
        // Between a and b lies the separator, 8 + 1 + 12 = 21. Between c and d lies the progress
        // view, 8 + 40 + 12 = 60.
        assertEquals(21f to 60f, at("b").top - at("a").bottom to at("d").top - at("c").bottom)
        // The scroll view's label must start 5 dp in and sit 8 dp below b and 12 dp above c, so
        // the padding surrounds the content.
        assertEquals(listOf(5f, 8f, 12f), listOf(at("inside").left, at("inside").top - at("b").bottom, at("c").top - at("inside").bottom))
    }

    @Test
    fun separatorsAndScrollViewsTakeTheirSize() {
        // drawn without a holder, each sizes itself: a 20 dp high separator, a 100 by 50 dp scroll view whose stretched label fills its width,
        // a 30 dp high progress view without a kind
        fun fixed(width: Float?, height: Float) = ZPItemSize(width = width?.let { static(ZPSize.ZPItemSizeType.staticValue, it) }, height = static(ZPSize.ZPItemSizeType.staticValue, height))
        // A null width leaves only the height fixed, for the separator and the progress view.
        val items = listOf(label("a", ZPItemSize()), ZPItem(key = "line", size = fixed(null, 20f), separatorView = ZPSeparatorView(direction = ZPDirection.horizontal)),
            label("b", ZPItemSize()), ZPItem(key = "scroll", size = fixed(100f, 50f), scrollView = ZPScrollView(items = listOf(label("inside", ZPItemSize(width = static(ZPSize.ZPItemSizeType.stretchToParent)))))),
            label("c", ZPItemSize()), ZPItem(key = "progress", size = fixed(null, 30f), progressView = ZPProgressView()), label("d", ZPItemSize()))
        val root = draw(ZPItem(key = "column", vStack = ZPVStack(items = items)), "d")
        fun at(text: String) = bounds(root, text)!!
        // The labels have no margins, so the gaps a–b, b–c and c–d are the fixed heights 20, 50
        // and 30. The stretched label inside the scroll view measures the scroll view's 100 dp
        // width.
        assertEquals(listOf(20f, 100f, 50f, 30f), listOf(at("b").top - at("a").bottom, at("inside").width, at("c").top - at("b").bottom, at("d").top - at("c").bottom))
    }
}
