/*
 * Robolectric tests that draw a list, a grid and a sectioned list through ItemContent and check
 * the drawn texts, their layout and the methods their rows start. The engine's LogicHandler is a
 * dynamic proxy that stores each setResult call in results under its result key and returns null
 * for every call, so a method's output can be read after a tap or a load-more. Texts are read from
 * the unmerged semantics tree of each Compose root, and waitFor advances the main looper until its
 * check holds or 15 s pass. Each case calls engine, which registers the app "list_test", before
 * show draws the item, and the first case drives redraws by writing engine.screenStates.
 */
package app.ui.lazylist

import android.os.Looper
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
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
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
import com.zoho.desk.platform.proto.ui.item.ZPListView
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

/** A list item draws one row per item of its list data, each row's label reading its own $data. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ListViewContentTest {

    @After
    fun tearDown() {
        // Drops the "list_test" AppManager registered by engine.
        AppRegistry.instances.clear()
    }

    /**
     * Collects the unmerged semantics nodes under each Compose root in the view tree; other leaf
     * views add nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Parent before its children, so texts keep tree order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Only this node's own Text values, not its children's, so a text can be tied to the node that
     * carries it.
     */
    private fun own(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(view: View) = nodes(view).flatMap { own(it) }

    /**
     * Opens a second activity, apart from the one engine used to initialize the AppManager.
     */
    private fun show(item: ZPItem, engine: MethodEngine): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ItemContent(Modifier, item, engine) }
        return activity.window.decorView
    }

    /**
     * Returns the texts even if check never held, so the assert that follows shows what was
     * actually drawn.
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
     * An array of objects shaped {"title": t}, the shape the row button reads through $data.title.
     */
    private fun rows(vararg titles: String) = TypedValue(jsonArray = ListValue(titles.map {
        TypedValue(jsonObject = Struct(mapOf("title" to TypedValue(it))))
    }))

    /**
     * Filled by the proxy handler: a result key mapped to the value passed to setResult.
     */
    private val results = HashMap<String, Any?>()

    private fun engine(vararg methods: ZPMethod): MethodEngine {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["list_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // For setResult, args[0] is the result key and args[1] the value; any other handler call
        // is ignored.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        return MethodEngine(methods.associateBy { it.name }, emptyMap(), "list_test", handler, emptyMap(), null, null, emptyMap(), "tickets", null, "Tickets")
    }

    /**
     * Reads the row's $data through jsonDotPath; a path of "$data" alone gives the whole value.
     */
    private fun data(path: String) = ZPInputParam(name = "\$data", scope = ZPScope.Method, jsonDotPath = path)

    @Test
    fun theListDrawsARowPerItemOfItsDataAndFollowsTheScreenState() {
        // a row's tap runs "open" with the row's values
        val open = ZPMethod(name = "open", firstAction = "r", action = mapOf("r" to ZPMethodAction(
            setResultAction = ZPResult(resultKey = "opened", argument = listOf(ZPArgument("title", data("\$data.title")))))))
        val engine = engine(open)
        // a row: a button whose text is the row's $data.title
        val row = ZPItem(key = "row", button = ZPButton(text = data("\$data.title"), action = ZPCommonAction(onTap = ZPAction(actionKey = "open", methodId = "open"))))
        // The list data is read from the screen state named "tickets", that is from
        // engine.screenStates.
        val list = ZPItem(key = "tickets", listView = ZPListView(defaultListView = ZPDefaultListView(
            listData = ZPInputParam(name = "tickets", scope = ZPScope.Screen),
            adapter_ = ZPListAdapter(patterns = mapOf("ticket" to ZPListAdapter.ZPListPattern(view = row)))
        )))
        // Set before show, so the first composition already has two rows.
        engine.screenStates["tickets"] = MutableStateFlow(rows("Printer jams", "Screen flickers"))
        val root = show(list, engine)
        val shown = waitFor(root) { "Screen flickers" in it }
        // Other texts on screen are filtered out; the list equality also checks the rows come in
        // data order.
        assertEquals(listOf("Printer jams", "Screen flickers"), shown.filter { it in setOf("Printer jams", "Screen flickers") })
        // Picks the clickable node whose subtree holds "Screen flickers", which is the second
        // row's button, and invokes its click directly.
        nodes(root).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { "Screen flickers" in own(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(root) { results["opened"] != null }
        // The result holds only the second row's title, showing each row binds its own $data.
        assertEquals(mapOf("title" to TypedValue("Screen flickers")), results["opened"])

        // a new value of the screen state redraws the rows; an empty list clears them
        engine.screenStates["tickets"]!!.value = rows("Login fails")
        // A new state value replaces the rows instead of adding to them; empty texts are dropped
        // before comparing.
        assertEquals(listOf("Login fails"), waitFor(root) { "Printer jams" !in it && "Login fails" in it }.filter { it != "" })
        engine.screenStates["tickets"]!!.value = TypedValue(jsonArray = ListValue(emptyList()))
        // Compared unfiltered: an empty array leaves no text at all in the tree.
        assertEquals(emptyList<String>(), waitFor(root) { "Login fails" !in it })
    }

    @Test
    fun aGridDrawsEachSectionHeaderOnItsOwnLineAndItsRowsInItsColumns() {
        val engine = engine()
        // Each cell's data is a plain string, so $data alone is its text.
        val label = ZPItem(key = "cell", label = ZPLabel(text = data("\$data")))
        // The data is one section whose items are "a", "b" and "c"; sectionHeader gives that
        // section the header "Open", read through $sectionHeaderData, and mainAxisCount 2 lays the
        // cells out in two columns.
        val grid = ZPItem(key = "grid", listView = ZPListView(gridView = ZPGridView(
            listData = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf(TypedValue(jsonArray = ListValue(listOf("a", "b", "c").map { TypedValue(it) })))))),
            sectionHeader = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf(TypedValue("Open"))))),
            sectionHeaderAdapter = ZPListAdapter(patterns = mapOf("header" to ZPListAdapter.ZPListPattern(view = ZPItem(key = "header",
                label = ZPLabel(text = ZPInputParam(name = "\$sectionHeaderData", scope = ZPScope.Method)))))),
            adapter_ = ZPListAdapter(patterns = mapOf("cell" to ZPListAdapter.ZPListPattern(view = label))),
            property_ = ZPGridProperty(mainAxisCount = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(intValue = 2)))
        )))
        val root = show(grid, engine)
        // The header comes first, then the cells in data order.
        assertEquals(listOf("Open", "a", "b", "c"), waitFor(root) { "c" in it }.filter { it.isNotEmpty() })
        // Maps each text to its node's top in root coordinates; every text node here has exactly
        // one text, so first() is that text.
        val top = nodes(root).filter { it.config.getOrNull(SemanticsProperties.Text) != null }.associate { own(it).first() to it.positionInRoot.y }
        // two columns: a and b side by side below the header, c on the next line
        assertEquals(top["a"], top["b"])
        // Three cells in two columns fill the lines [a, b] and [c], so c sits lower than a, and
        // the header sits above both.
        assert(top["Open"]!! < top["a"]!! && top["a"]!! < top["c"]!!)
    }

    @Test
    fun aSectionedListDrawsEachHeaderOverItsSectionsRowsAndLoadsMoreAtItsEnd() {
        // the list data is each section header's own items; reaching the end runs the load-more method
        val more = ZPMethod(name = "more", firstAction = "r", action = mapOf("r" to ZPMethodAction(
            setResultAction = ZPResult(resultKey = "more", argument = listOf(ZPArgument("asked", ZPInputParam(scope = ZPScope.Static, value_ = TypedValue("yes"))))))))
        val engine = engine(more)
        // One section: a title and its own array of items.
        fun section(title: String, vararg items: String) = TypedValue(jsonObject = Struct(mapOf("title" to TypedValue(title),
            "items" to TypedValue(jsonArray = ListValue(items.map { TypedValue(it) })))))
        // Each header's own data is a section, and listData reads its items through
        // $sectionHeaderData.items, so "Open" gets rows a and b and "Closed" gets row c.
        val list = ZPItem(key = "sections", listView = ZPListView(defaultListView = ZPDefaultListView(
            sectionHeader = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf(section("Open", "a", "b"), section("Closed", "c"))))),
            listData = ZPInputParam(name = "\$sectionHeaderData", scope = ZPScope.Method, jsonDotPath = "\$sectionHeaderData.items"),
            sectionHeaderAdapter = ZPListAdapter(patterns = mapOf("header" to ZPListAdapter.ZPListPattern(view = ZPItem(key = "header",
                label = ZPLabel(text = ZPInputParam(name = "\$sectionHeaderData", scope = ZPScope.Method, jsonDotPath = "\$sectionHeaderData.title")))))),
            adapter_ = ZPListAdapter(patterns = mapOf("row" to ZPListAdapter.ZPListPattern(view = ZPItem(key = "row", label = ZPLabel(text = data("\$data"))))),
                loadMoreConfiguration = ZPListAdapter.ZPListLoadMoreConfiguration(methodId = "more"))
        )))
        val root = show(list, engine)
        // Each header is drawn directly above its own rows.
        assertEquals(listOf("Open", "a", "b", "Closed", "c"), waitFor(root) { "c" in it }.filter { it.isNotEmpty() })
        // No scroll is done, so with these five short texts on screen the end is reached and
        // "more" runs without one.
        waitFor(root) { results["more"] != null }
        // Runs any main-thread work still queued before the result is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("asked" to TypedValue("yes")), results["more"])
    }
}
