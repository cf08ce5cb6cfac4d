package app.cardlist

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StaticValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter.ZPInputViewType
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter.ZPListPattern
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter.ZPListPatternBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** A list adapter's view-type payload, its patterns and key provider, as the adapter binding reads them. */
class ListAdapterBindingTest {
    private val getter: (CardItem) -> ParamValue = { StaticValue(null, null, null) }

    private fun lite(viewType: ZPInputViewType?, patterns: Map<String, ZPListPattern> = emptyMap()) =
        ListAdapterBindingLite(ZPListAdapter(inputViewType = viewType, patterns = patterns, keyProvider = "id"), getter)

    @Test
    fun payloadFollowsTheInputViewType() {
        val type = ZPInputParam(name = "rowType")
        assertEquals(MethodKey("row"), lite(ZPInputViewType(methodId = "row")).payload)
        assertEquals(InputTypeKey(type), lite(ZPInputViewType(inputType = type)).payload)
        assertSame(EmptyPayload.INSTANCE, lite(ZPInputViewType()).payload)
        val none = ListAdapterBindingLite(null, getter)
        assertSame(EmptyPayload.INSTANCE, none.payload)
        assertEquals("", none.name)
        assertEquals(emptyMap<String, ListPatternInfo?>(), none.arguments)
    }

    @Test
    fun patternsBecomeTemplatesByName() {
        val a = ZPInputParam(name = "a")
        val b = ZPInputParam(name = "b")
        val bound = ZPListPattern(
            binding = ZPListPatternBinding(methodId = "bindRow", arguments = listOf(ZPArgument("title", a))),
            arguments = listOf(ZPArgument("subtitle", b), ZPArgument("subtitle", a))
        )
        val binding = lite(null, mapOf("row" to bound, "plain" to ZPListPattern()))
        assertEquals("id", binding.name)
        val row = binding.arguments["row"]!!
        assertEquals("bindRow", row.methodId)
        assertEquals(mapOf("title" to a), row.argumentMap)
        // A repeated argument name keeps the last param.
        assertEquals(mapOf("subtitle" to a), row.argumentsByName)
        val plain = binding.arguments["plain"]!!
        assertNull(plain.methodId)
        assertEquals(emptyMap<String, Any>(), plain.argumentMap)
    }
}
