/*
 * Robolectric tests that draw a list item through ItemContent on a MethodEngine whose methods
 * carry list view UI actions, then run those methods and read the drawn text back from the Compose
 * semantics tree. show builds the activity, registers an AppManager under "list_action", builds
 * the AppViewModel and the engine, and returns only once the first row is drawn. Each case then
 * calls executeMethod and polls with waitFor, which advances the main looper in 10 ms steps until
 * a text check holds or a timeout passes. The model field is set by show, so show must run before
 * a case reads it, and the registry entry is cleared after each case.
 */
package app.ui.lazylist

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
import app.action3.TriggerModel.TriggeredActionType
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.platform.session.AppLogicHandler
import app.platform.session.AppViewModel
import app.platform.session.PlatformSession
import app.screen.ItemContent
import com.zoho.desk.platform.proto.businessLogic.ZPListViewUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.NavigationAction
import com.zoho.desk.platform.proto.businessLogic.ZPNavigation
import com.zoho.desk.platform.proto.businessLogic.ZPRefreshView
import com.zoho.desk.platform.proto.businessLogic.ZPUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPViewAction
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDefaultListView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter
import com.zoho.desk.platform.proto.ui.item.ZPListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.jvm.internal.Ref

/** A method's list view action reaches the list its key names: scroll to an item, jumping or animated; a refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ListViewActionTest {

    @After
    fun tearDown() {
        // Drops the AppManager that show registered, so the next case starts with no "list_action"
        // entry left over.
        AppRegistry.instances.clear()
    }

    /**
     * Walks the view tree down to each Compose root and gathers its unmerged semantics nodes, so
     * the text of each nested item stays on its own node; a view that is neither a Compose root
     * nor a group adds nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth first with the parent before its children, so texts come out in tree order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * A node without a Text property adds nothing to the list.
     */
    private fun texts(view: View) = nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Returns the texts at the moment it stops, whether or not check held, so a case that expects
     * nothing to change passes a short ms and asserts the check is still false; for example
     * waitFor(root, 1500) { "Row 50" in it } returns after about 1.5 s if the list never moves.
     */
    private fun waitFor(view: View, ms: Long = 10000, check: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + ms
        while (!check(texts(view)) && System.currentTimeMillis() < end) {
            // Idling the main looper for 10 ms runs queued frames and main-thread hand-overs, and
            // the sleep gives work on other threads real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return texts(view)
    }

    /**
     * A static param carries its value in value_, so the engine needs no name to look it up.
     */
    private fun static(value: TypedValue) = ZPInputParam(scope = ZPScope.Static, value_ = value)

    // a method that scrolls the list named by key to the given row
    private fun scrollTo(name: String, key: String, index: Int, animated: Boolean) = ZPMethod(name = name, firstAction = "s", action = mapOf("s" to ZPMethodAction(
        uiAction = ZPUIAction(viewAction = ZPViewAction(listViewUIAction = ZPListViewUIAction(scrollToItem = ZPListViewUIAction.ZPScrollToItem(
            listViewKey = static(TypedValue(key)), itemIndex = static(TypedValue(intValue = index)), isAnimated = static(TypedValue(boolValue = animated)))))))))

    /**
     * Assigned in show; the refresh case reads its navigationIdState.
     */
    private lateinit var model: AppViewModel

    /** The list "tickets" of [count] rows (each row's pattern bound by [binding] when given) drawn on an engine of [methods]. */
    private fun show(methods: List<ZPMethod>, count: Int, binding: String? = null): Pair<MethodEngine, View> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The engine is built for app "list_action", so the AppManager is registered under that
        // same key; the init callback ignores its three arguments.
        AppRegistry.instances["list_action"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        model = AppViewModel("list_action", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "list_action"))
        // AppLogicHandler needs the engine and the engine needs the handler, so the handler gets
        // this empty Ref and it is filled once the engine exists.
        val ref = Ref.ObjectRef<MethodEngine?>()
        val engine = MethodEngine(methods.associateBy { it.name }, emptyMap(), "list_action", AppLogicHandler(model, ref), emptyMap(), null, null, emptyMap(), "s1", null, "Screen")
            .also { ref.element = it }
        // The data is a static array of plain strings and each row's label reads $data, its own
        // value, so with count 60 row i shows "Row i" for i from 0 to 59.
        val list = ZPItem(key = "tickets", listView = ZPListView(defaultListView = ZPDefaultListView(
            listData = static(TypedValue(jsonArray = ListValue((0 until count).map { TypedValue("Row $it") }))),
            adapter_ = ZPListAdapter(patterns = mapOf("row" to ZPListAdapter.ZPListPattern(view = ZPItem(key = "row",
                label = ZPLabel(text = ZPInputParam(name = "\$data", scope = ZPScope.Method))), binding = binding?.let { ZPListAdapter.ZPListPatternBinding(it) })))
        )))
        activity.setContent { ItemContent(Modifier, list, engine) }
        val root = activity.window.decorView
        waitFor(root) { "Row 0" in it }
        return engine to root
    }

    @Test
    fun aScrollToItemActionScrollsOnlyTheListItsKeyNames() {
        // "other" names the key "orders", which no drawn item has; "jump" and "back" both name
        // "tickets".
        val methods = listOf(scrollTo("other", "orders", 50, false), scrollTo("jump", "tickets", 50, false), scrollTo("back", "tickets", 5, true))
        val (engine, root) = show(methods, 60)

        // another list's key: nothing moves
        engine.executeMethod("other", hashMapOf(), TriggeredActionType.Unknown)
        // The check should never hold here, so waitFor runs its full 1500 ms and the assert
        // confirms Row 50 never came into view.
        assertFalse("Row 50" in waitFor(root, 1500) { "Row 50" in it })
        engine.executeMethod("jump", hashMapOf(), TriggeredActionType.Unknown)
        val jumped = waitFor(root) { "Row 50" in it }
        // "Row 0" being gone shows the list actually scrolled instead of drawing all 60 rows.
        assertTrue("Row 50" in jumped && "Row 0" !in jumped)
        engine.executeMethod("back", hashMapOf(), TriggeredActionType.Unknown)
        // Waiting until Row 50 is also gone lets the animated scroll back to index 5 settle before
        // the assert.
        val back = waitFor(root) { "Row 5" in it && "Row 50" !in it }
        assertTrue("Row 5" in back && "Row 50" !in back)
    }

    // a method that refreshes the list named by key
    private fun refresh(name: String, key: String) = ZPMethod(name = name, firstAction = "r", action = mapOf("r" to ZPMethodAction(
        uiAction = ZPUIAction(viewAction = ZPViewAction(listViewUIAction = ZPListViewUIAction(refreshView = ZPRefreshView(listViewKey = static(TypedValue(key)))))))))

    @Test
    fun aRefreshActionRebindsTheRowsOfOnlyTheListItsKeyNames() {
        // the rows' binding method navigates, so each binding is seen on the screen model
        val bind = ZPMethod(name = "bind", firstAction = "n", action = mapOf("n" to ZPMethodAction(navigationAction = NavigationAction(navigate = ZPNavigation("bound")))))
        // Three rows whose pattern binding is "bind": each row bound runs that method, which
        // navigates to "bound" and so sets the model's navigationIdState.
        val (engine, root) = show(listOf(bind, refresh("other", "orders"), refresh("reload", "tickets")), 3, "bind")
        // The first pass of bindings has reached the model.
        waitFor(root) { model.navigationIdState.value == "bound" }
        // the visible page's bindings settle first
        waitFor(root, 500) { false }
        // After this reset, "bound" can only come from a binding that happens later.
        model.navigationIdState.value = null
        engine.executeMethod("other", hashMapOf(), TriggeredActionType.Unknown)
        // Up to 1 s for a binding that should not come, since "orders" names no drawn list.
        waitFor(root, 1000) { model.navigationIdState.value != null }
        assertEquals(null, model.navigationIdState.value)
        engine.executeMethod("reload", hashMapOf(), TriggeredActionType.Unknown)
        waitFor(root) { model.navigationIdState.value != null }
        // Runs any main-thread work still queued before the final check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("bound", model.navigationIdState.value)
    }
}
