/*
 * Renders a horizontal scroll view of two labels through ItemContent and checks their layout in
 * the Compose semantics tree. The test registers an AppManager under the app id that the
 * MethodEngine is given. It then builds the engine with a proxy logic handler and sets the
 * content. After idling the main looper so composition and layout run, it finds each label's node
 * by its text and compares their bounds in root. The registry is static shared state, so tearDown
 * clears it after each case.
 */
package app.ui2

import android.os.Looper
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
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPScrollView
import com.zoho.desk.platform.proto.ui.item.ZPScrollViewProperty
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

/** A scroll view lays its items along its direction, as DirectionSwitchMap maps it: a row when horizontal. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScrollViewDirectionTest {

    @After
    fun tearDown() {
        // AppRegistry.instances outlives the test instance, so the "scroll_test" manager is
        // removed here and does not stay behind for later tests in the same process.
        AppRegistry.instances.clear()
    }

    /**
     * Walks the Android view tree depth first. At each Compose root (a ViewRootForTest) it
     * switches to that owner's unmerged semantics tree, so nodes from every composition under the
     * given view are collected. Any other non-group view gives nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens in pre-order: the node itself, then each child's whole subtree in turn, so a
     * childless node gives a one-element list.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Returns the first node whose Text property holds an annotated string equal to text. orEmpty
     * turns a missing Text into an empty list, which never matches. first throws if no node has
     * the text, so the test fails before any bounds are compared.
     */
    private fun node(view: View, text: String) = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /**
     * A label whose text is a static typed string, so it resolves without any screen or method
     * state.
     */
    private fun label(key: String, s: String) = ZPItem(key = key, label = ZPLabel(text = ZPInputParam(value_ = TypedValue(stringValue = s), scope = ZPScope.Static)))

    @Test
    fun horizontalScrollViewPutsItsItemsSideBySide() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Registered under the same id the MethodEngine is given below, so anything that looks the
        // app up by that id finds this manager.
        AppRegistry.instances["scroll_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "scroll_test"))
        }
        // A dynamic proxy implements LogicHandler, and every call on it returns null and records
        // nothing.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "scroll_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "ScrollScreen")
        val view = ZPScrollView(items = listOf(label("a", "First"), label("b", "Second")), property_ = ZPScrollViewProperty(direction = ZPDirection.horizontal))
        activity.setContent { ItemContent(Modifier, ZPItem(key = "scroll", scrollView = view), engine) }
        val root = activity.window.decorView
        // Running the looper for 100 ms of virtual time lets the composition, measure and layout
        // work that setContent posts take place before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val first = node(root, "First").boundsInRoot
        val second = node(root, "Second").boundsInRoot
        // side by side: the same top, the second to the right of the first
        assertEquals(first.top, second.top)
        // The check uses >= rather than >, so items that touch with no gap pass: with first.right
        // at 100 and second.left at 100, the check holds.
        assertTrue(second.left >= first.right)
    }
}
