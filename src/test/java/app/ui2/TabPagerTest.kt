/*
 * Renders a small app through AppScreenContent in a Robolectric activity and drives it through the
 * Compose semantics tree. The main screen stacks a tab view keyed "tabs" over a pager whose
 * tabViewKey names that view, and each page shows the screen its item's title picks. The selection
 * methods "on" and "off" write the selected or deselected tab's title into globals of the same
 * names, which are read back through the AppManager's resolvedValues. Each test calls show first,
 * which sets root and manager. It then waits for the first page, taps a tab or pages the pager
 * right, and checks that the page, the globals and the tabs' selected states follow.
 */
package app.ui2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.platform.session.AppViewModel
import app.platform.session.PlatformSession
import app.screen2.AppScreenContent
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.screen.ZPNormalScreen
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.systemMethod.Concat
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPResource
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.ZPContainer
import com.zoho.desk.platform.proto.ui.ZPLayout
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.item.ZPFixedTabView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter
import com.zoho.desk.platform.proto.ui.item.ZPPager
import com.zoho.desk.platform.proto.ui.item.ZPScrollableTabView
import com.zoho.desk.platform.proto.ui.item.ZPTabView
import com.zoho.desk.platform.proto.ui.item.ZPTabViewState.ZPTabViewBinding
import com.zoho.desk.platform.proto.ui.item.ZPTabViewState
import com.zoho.desk.platform.proto.ui.item.ZPVStack
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A tab view and the pager that names it: a tap or a swipe selects a tab, shows its page, runs its methods. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TabPagerTest {

    /**
     * AppRegistry is a map shared across tests and keyed by app id, so clearing it stops one
     * test's "tab_test" manager from being found by the next.
     */
    @After
    fun tearDown() = AppRegistry.instances.clear()

    /**
     * Walks the view tree down to its Compose roots and collects every semantics node under each;
     * the unmerged tree keeps each text on its own node, and leaf views that are not Compose roots
     * give nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first: the node itself comes first, then each child's whole subtree.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Only this node's own Text entries, or an empty list when it has none.
     */
    private fun own(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Each round advances the main looper's clock by 10 ms and sleeps 10 ms of real time, so both
     * posted work and other threads progress. After 15 s it stops without failing, and the
     * assertion that follows reports the problem.
     */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Both are set by show, so every helper that reads the screen or the globals needs show to
     * have run.
     */
    private lateinit var root: View
    private lateinit var manager: AppManager

    /**
     * The first clickable node, in traversal order, whose subtree carries the title; first throws
     * if there is none.
     */
    private fun tab(title: String) = nodes(root).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { title in own(it) } }

    /**
     * The global's current string value, or null while the method that writes it has not run yet.
     */
    private fun global(name: String) = manager.resolvedValues[name]?.value?.stringValue

    /**
     * Every text in the tree, tab labels included, with duplicates kept.
     */
    private fun texts() = nodes(root).flatMap { own(it) }

    private fun static(value: TypedValue) = ZPInputParam(scope = ZPScope.Static, value_ = value)
    private fun text(value: String) = label(static(TypedValue(value)))

    /**
     * A Method-scope read of $data at a dotted path; "$data.title" takes the title of the item
     * that the view or method is bound to.
     */
    private fun data(path: String) = ZPInputParam(name = "\$data", scope = ZPScope.Method, jsonDotPath = path)

    /**
     * A static JSON array with one object per title, so list("one", "two") gives [{title: "one"},
     * {title: "two"}]. Both the tabs and the pager use it, so their indices line up.
     */
    private fun list(vararg titles: String) = static(TypedValue(jsonArray = ListValue(titles.map { TypedValue(jsonObject = Struct(mapOf("title" to TypedValue(it)))) })))

    // writes the tab's $data.title into the global of its name
    private fun mark(name: String) = ZPMethod(name = name, firstAction = "a", action = mapOf("a" to ZPMethodAction(
        systemAction = ZPSystemMethod(concat = Concat(listOf(data("\$data.title"))), returnValue = ZPOutput(name, ZPScope.Global)))))

    /**
     * A normal screen whose layout is one segment holding the item, with the given methods
     * available to it.
     */
    private fun screen(id: String, item: ZPItem, methods: Map<String, ZPMethod> = emptyMap()) = ZPScreen(screenId = id, name = id,
        normalScreen = ZPNormalScreen(method = methods, layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = item)))))

    private fun label(text: ZPInputParam) = ZPItem(key = "l", label = ZPLabel(text = text))

    /**
     * Builds the app from three screens (main, one and two), renders main, and sets manager and
     * root.
     */
    private fun show(tabView: ZPTabView) {
        // each page's screen is the one its $data.title names
        val pager = ZPPager(data_ = list("one", "two"), inputViewType = ZPListAdapter.ZPInputViewType(inputType = data("\$data.title")),
            screens = listOf(ZPPager.ZPScreenData("one"), ZPPager.ZPScreenData("two")), tabViewKey = "tabs")
        // Main holds the two methods that the tab view's state names by id, "on" and "off".
        val main = screen("main", ZPItem(key = "v", vStack = ZPVStack(items = listOf(ZPItem(key = "tabs", tabView = tabView), ZPItem(key = "pager", pager = pager)))),
            mapOf("on" to mark("on"), "off" to mark("off")))
        // Declares the globals "on" and "off" that mark's Global-scope outputs write to.
        val app = ZPApp(appId = "tab_test", screens = listOf(main, screen("one", text("First page")), screen("two", text("Second page"))),
            resources = ZPResource(globalVariable = mapOf("on" to ZPResourceData(name = "on"), "off" to ZPResourceData(name = "off"))))
        // setup() takes the activity through create and resume, so setContent composes into a live
        // window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The manager is registered under "tab_test", the same id that ZPApp and AppViewModel use,
        // before the content is set.
        manager = AppManager().also { it.initialize(activity) { _, _, _ -> }; it.setApp(app) }
        AppRegistry.instances["tab_test"] = manager
        val model = AppViewModel("tab_test", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "tab_test"))
        activity.setContent { AppScreenContent(app, "main", null, MutableSharedFlow(), "", model) }
        // The decor view contains the Compose root, so nodes(root) reaches its semantics owner.
        root = activity.window.decorView
    }

    /**
     * Shared by both tests: each tab draws its own title as a label, and a selection change runs
     * "on" or "off" with that tab's item as $data.
     */
    private val state = ZPTabViewState(view = label(data("\$data.title")),
        onSelected = ZPTabViewBinding(methodId = "on"), onDeselected = ZPTabViewBinding(methodId = "off"))

    // the second tab's page shows, its onSelected ran with its $data, the first's onDeselected with its own
    private fun secondSelected() {
        // Waits for the page text and both globals together; after "two" is selected, "on" holds
        // "two" and "off" holds "one".
        idleUntil { "Second page" in texts() && global("on") == "two" && global("off") == "one" }
        assertEquals(listOf("two", "one"), listOf(global("on"), global("off")))
        // Reads the selected state from each tab's clickable node: false for the first tab and
        // true for the second.
        assertEquals(listOf(false, true), listOf("one", "two").map { tab(it).config.getOrNull(SemanticsProperties.Selected) })
    }

    @Test
    fun aTapSelectsTheTabShowsItsPageAndRunsItsMethods() {
        // The fixed tab view starts on its first tab without running onSelected, which is why "on"
        // is still null below.
        show(ZPTabView(fixedTabView = ZPFixedTabView(data_ = list("one", "two"), tabView = state)))
        idleUntil { "First page" in texts() }
        // The sorted, distinct, non-empty texts are the first page's label and both tab titles, so
        // "Second page" is absent until that tab is selected.
        assertEquals(listOf("First page", "one", "two"), texts().filter { it.isNotEmpty() }.distinct().sorted())
        assertEquals(true, tab("one").config.getOrNull(SemanticsProperties.Selected))
        assertEquals(null, global("on"))

        // Invokes the semantics click action directly rather than sending a touch event.
        tab("two").config[SemanticsActions.OnClick].action!!.invoke()
        secondSelected()
    }

    @Test
    fun aSwipeOfThePagerSelectsTheScrollableTab() {
        show(ZPTabView(scrollableTabView = ZPScrollableTabView(data_ = list("one", "two"), tabView = state)))
        idleUntil { "First page" in texts() }
        // The pager is the node that exposes PageRight; paging right must move the scrollable tab
        // view's selection to "two".
        val pager = nodes(root).first { it.config.getOrNull(SemanticsActions.PageRight) != null }
        pager.config[SemanticsActions.PageRight].action!!.invoke()
        secondSelected()
    }
}
