package app.flow2

import app.actions.ActionRequest
import app.cardlist.ListAdapterBindingLite
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter.ZPListPattern
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter.ZPListPatternBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.events.ActionSource
import ui.events.ZPActionHandler
import java.util.Collections

/** A list's data becomes sections of items whose templates and actions reach the screen's handler. */
class SectionedListControllerTest {
    private val requests = Collections.synchronizedList(ArrayList<ActionRequest>())
    private val pattern = ZPListPattern(binding = ZPListPatternBinding(
        methodId = "bindRow", arguments = listOf(ZPArgument("title", ZPInputParam(name = "t")))))
    private val controller = SectionedListController(
        null, ListAdapterBindingLite(ZPListAdapter(patterns = mapOf("row" to pattern)), { StaticValue(null, null, null) }),
        null, { requests.add(it); null }, { _, _, _, _ -> }, 10, CoroutineScope(Dispatchers.Unconfined),
        { p, _ -> TypedValue(stringValue = p.name) }, { _, _, _, _ -> null }, { _, _, _ -> 7L })
    private val none = StaticValue(null, null, null)

    private fun list(vararg s: String) = TypedValue(jsonArray = ListValue(s.map { TypedValue(stringValue = it) }))

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    private fun indexes() = synchronized(requests) { requests.map { it.arguments["\$index"]?.intValue }.toSet() }

    @Test
    fun itemsBindTheirTemplateAndActions() {
        controller.applyData(list("a", "b"), TypedValue(), TypedValue(), false)
        assertEquals(2, controller.getSectionItemCount(0))
        assertEquals("0-1", controller.getItemKey(0, 1))
        waitUntil { requests.size >= 2 }
        // Each new item runs its template with its data, index and resolved template arguments.
        val byIndex = requests.sortedBy { it.arguments["\$index"]?.intValue }
        assertEquals(listOf("bindRow", "bindRow"), byIndex.map { it.key })
        assertEquals(listOf("a", "b"), byIndex.map { it.arguments["\$data"]?.stringValue })
        assertEquals("t", byIndex[1].arguments["title"]?.stringValue)
        assertEquals(7L, byIndex[1].logId)
        requests.clear()
        val handler = ZPActionHandler("tap", ActionSource.ON_DONE, "m", listOf(ZPArgument("x", ZPInputParam(name = "x"))))
        controller.performAction(0, 1, handler)
        val tap = requests.single()
        assertEquals("tap", tap.key)
        assertEquals("x", tap.arguments["x"]?.stringValue)
        assertEquals("b", tap.arguments["\$data"]?.stringValue)
    }

    @Test
    fun aStateSourceRebuildsTheListOnEachValue() {
        val flow = MutableStateFlow<TypedValue?>(list("a"))
        controller.setDataSources(StateValue(flow, null, null), none, none)
        assertEquals(1, controller.getSectionItemCount(0))
        flow.value = list("a", "b", "c")
        waitUntil { controller.getSectionItemCount(0) == 3 && indexes().containsAll(setOf(1, 2)) }
        assertEquals(3, controller.getSectionItemCount(0))
        assertEquals("c", controller.sections[0].items[2].data.stringValue)
        assertEquals(true, indexes().containsAll(setOf(1, 2)))
    }
}
