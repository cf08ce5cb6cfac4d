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
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.screen.ItemContent
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDefaultListView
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
        AppRegistry.instances.clear()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(view: View) = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun waitFor(view: View, check: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 15000
        while (!check(texts(view)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return texts(view)
    }

    private fun rows(vararg titles: String) = TypedValue(jsonArray = ListValue(titles.map {
        TypedValue(jsonObject = Struct(mapOf("title" to TypedValue(it))))
    }))

    @Test
    fun theListDrawsARowPerItemOfItsDataAndFollowsTheScreenState() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["list_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "list_test", handler, emptyMap(), null, null, emptyMap(), "tickets", null, "Tickets")
        // a row: a label whose text is the row's $data.title
        val row = ZPItem(key = "row", label = ZPLabel(text = ZPInputParam(name = "\$data", scope = ZPScope.Method, jsonDotPath = "\$data.title")))
        val list = ZPItem(key = "tickets", listView = ZPListView(defaultListView = ZPDefaultListView(
            listData = ZPInputParam(name = "tickets", scope = ZPScope.Screen),
            adapter_ = ZPListAdapter(patterns = mapOf("ticket" to ZPListAdapter.ZPListPattern(view = row)))
        )))
        engine.screenStates["tickets"] = MutableStateFlow(rows("Printer jams", "Screen flickers"))
        activity.setContent { ItemContent(Modifier, list, engine) }
        val root = activity.window.decorView
        val shown = waitFor(root) { "Screen flickers" in it }
        assertEquals(listOf("Printer jams", "Screen flickers"), shown.filter { it in setOf("Printer jams", "Screen flickers") })

        // a new value of the screen state redraws the rows; an empty list clears them
        engine.screenStates["tickets"]!!.value = rows("Login fails")
        assertEquals(listOf("Login fails"), waitFor(root) { "Printer jams" !in it && "Login fails" in it }.filter { it != "" })
        engine.screenStates["tickets"]!!.value = TypedValue(jsonArray = ListValue(emptyList()))
        assertEquals(emptyList<String>(), waitFor(root) { "Login fails" !in it })
    }
}
