/*
 * Renders an app with a main screen holding a pager and a second screen, "page", that each pager
 * page shows, then checks what the page labels display through the semantics tree. draw builds the
 * app, registers a manager under the app id and sets AppScreenContent for "main" with optional
 * navigation arguments. Each test then polls the flattened texts until the expected string
 * appears. One test passes a navigation argument through a page's screen data; the other pages
 * through a two-record static array using the PageRight semantic action.
 */
package app.ui2

import android.os.Bundle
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
import com.zoho.desk.platform.proto.screen.ZPNormalScreen
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.ZPContainer
import com.zoho.desk.platform.proto.ui.ZPLayout
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter
import com.zoho.desk.platform.proto.ui.item.ZPPager
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A pager's pages are one screen each, given its page's $data and its screen data's arguments as screen values. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PagerPageDataTest {

    /**
     * Clears the registry entry draw adds under the fixed id "page_test".
     */
    @After
    fun tearDown() = AppRegistry.instances.clear()

    /**
     * Depth-first walk. A Compose root contributes its unmerged semantics tree, so label texts
     * stay separate nodes.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The node and all its descendants, in pre-order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Every Text value in the tree, flattened, with duplicates kept.
     */
    private fun texts(root: View) = nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Polls for up to 15 s, advancing the main looper 10 ms and sleeping 10 ms each round. A
     * timeout does not fail here; the assert that follows does.
     */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Wraps one item as the whole layout of a normal screen whose id and name are both the given
     * id.
     */
    private fun screen(id: String, item: ZPItem) = ZPScreen(screenId = id, name = id,
        normalScreen = ZPNormalScreen(layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = item)))))

    /**
     * arguments go to the "main" screen; null means it gets none. Returns the decor view to
     * search.
     */
    private fun draw(pager: ZPPager, label: ZPItem, arguments: Bundle?): View {
        // Two screens: "main" holds the pager, and "page" holds the label that each page draws.
        val app = ZPApp(appId = "page_test", screens = listOf(screen("main", ZPItem(key = "pager", pager = pager)), screen("page", label)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The manager is initialized with a callback that ignores its arguments, given the app,
        // and registered under the app id.
        AppRegistry.instances["page_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> }; it.setApp(app) }
        val model = AppViewModel("page_test", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "page_test"))
        activity.setContent { AppScreenContent(app, "main", arguments, MutableSharedFlow(), "", model) }
        return activity.window.decorView
    }

    @Test
    fun pageScreenGetsItsScreenDataArguments() {
        // the page's screen data passes the pager screen's navigation argument "ticketId" on as "id"
        val argument = ZPArgument("id", ZPInputParam(name = "ticketId", scope = ZPScope.Screen))
        // One data element gives one page. The static input type "page" picks the screen each page
        // shows, and the screen data for "page" carries the argument.
        val pager = ZPPager(data_ = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf(TypedValue("one"))))),
            inputViewType = ZPListAdapter.ZPInputViewType(inputType = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue("page"))),
            screens = listOf(ZPPager.ZPScreenData("page", listOf(argument))))
        // The label reads the screen-scope value "id", which only the screen data argument
        // provides.
        val label = ZPItem(key = "l", label = ZPLabel(text = ZPInputParam(name = "id", scope = ZPScope.Screen)))
        // The bundle key "ticketId" matches the name the argument reads from. The expected chain
        // is ticketId "T-42", passed on as id, shown as "T-42".
        val root = draw(pager, label, Bundle().apply { putString("ticketId", "T-42") })

        idleUntil { "T-42" in texts(root) }
        // The message lists every text found, to show what was drawn instead.
        assertTrue(texts(root).toString(), "T-42" in texts(root))
    }

    @Test
    fun eachPageShowsItsOwnData() {
        // Two records, so the pager has two pages, each an object with a title.
        val titles = ListValue(listOf("First topic", "Second topic").map { TypedValue(jsonObject = Struct(mapOf("title" to TypedValue(it)))) })
        val pager = ZPPager(data_ = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = titles)),
            inputViewType = ZPListAdapter.ZPInputViewType(inputType = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue("page"))),
            screens = listOf(ZPPager.ZPScreenData("page")))
        // both pages are the screen "page", whose label reads the screen value $data
        val label = ZPItem(key = "l", label = ZPLabel(text = ZPInputParam(name = "\$data", scope = ZPScope.Screen, jsonDotPath = "\$data.title")))
        val root = draw(pager, label, null)

        idleUntil { "First topic" in texts(root) }
        assertTrue(texts(root).toString(), "First topic" in texts(root))
        // Invokes the first PageRight action found, moving from the first page to the second.
        // first throws NoSuchElementException if no node exposes PageRight.
        nodes(root).first { it.config.getOrNull(SemanticsActions.PageRight) != null }.config[SemanticsActions.PageRight].action!!.invoke()
        idleUntil { "Second topic" in texts(root) }
        assertTrue(texts(root).toString(), "Second topic" in texts(root))
    }
}
