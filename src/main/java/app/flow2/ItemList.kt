/*
 * Keeps a list of tab entries built from a JSON-array value and rebuilds that list whenever a
 * static or state-backed value arrives through handleEvent. Each entry carries its element, a
 * DataPool and state flows for $data and $index. The item's action runs against each entry's pool
 * and params. Selecting or deselecting an entry first sends an ActionRequest built from that
 * entry's params to onRequest. Writes coming back through the request callback go to valueSetter.
 */
package app.flow2

import app.actions.ActionRequest
import app.data.DataPool
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.maps.ui.CounterRefresher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPItem

class ItemList(
    val item: ZPItem?,
    val action: Function4<List<*>, Map<*, *>, Map<String, *>, List<Any?>, Unit>,
    val onRequest: ((ActionRequest) -> TypedValue?)?,
    val scope: CoroutineScope,
    nextAction: Function2<Int, TypedValue?, Unit>,
    val valueSetter: Function4<String?, Any?, Any?, ((TypedValue?) -> TypedValue?)?, Unit>
) {
    /**
     * Refreshed after every populate; while null, populate only rebuilds items.
     */
    var refreshTarget: CounterRefresher? = null
    /**
     * Replaced wholesale by populate, so an index passed to fetchItem, onSelected or onDeselected
     * must be within the current size or items[index] throws.
     */
    val items: MutableList<TabItemData> = ArrayList<TabItemData>()

    fun fetchItem(index: Int, item: String?) {
        // A null item name makes this a no-op, and the index is then never read.
        item?.let {
            val fields = items[index].params
            // values holds a plain copy of the params' values and is cleared as soon as onRequest
            // returns, so anything that keeps values afterwards sees an empty map.
            val values = hashMapOf<String, TypedValue?>(
                *fields.entries
                    .map { entry -> entry.key to entry.value?.value }
                    .toTypedArray()
            )
            // Passes the entry's own params map, not the copied values, as valueSetter's third
            // argument.
            val callback = { name: String, value: TypedValue ->
                valueSetter(name, value, fields, null)
            }
            onRequest?.invoke(ActionRequest(item, values, callback))
            values.clear()
        }
    }

    private fun toTabItems(list: TypedValue): MutableList<TabItemData> {
        // Each array element gets its own DataPool(2), with $data holding the element and $index
        // its position; the third element gets index 2. A missing array yields an empty list.
        return list.jsonArray?.values?.mapIndexed { idx, element ->
            val dataPool = DataPool(2)
            val params = hashMapOf("\$data" to MutableStateFlow(element), "\$index" to MutableStateFlow(TypedValue(null, idx)))
            val tabItem = TabItemData(element, dataPool, params)
            item?.let {
                // Runs once per element when item is non-null, before the list is returned.
                action(listOf(it), dataPool.values, params, emptyList())
            }
            tabItem
        }?.toMutableList() ?: mutableListOf()
    }

    fun populate(data: TypedValue) {
        items.clear()
        items.addAll(toTabItems(data))
        refreshTarget?.refresh()
    }

    fun onDeselected(index: Int, item: String?, deSelectedStyles: List<Any?>) {
        fetchItem(index, item)
        val dataPool = items[index].dataPool
        deSelectedStyles.forEach { }
    }

    fun onSelected(index: Int, item: String?, selectedStyles: List<Any?>) {
        fetchItem(index, item)
        val dataPool = items[index].dataPool
        selectedStyles.forEach { }
    }

    fun handleEvent(data: ParamValue) {
        when (data) {
            is StateValue -> {
                scope.launch {
                    // The collection keeps running in scope; each non-null emission rebuilds the
                    // whole list, and a null one leaves it unchanged.
                    data.toFlow(this).collect { value -> value?.let { populate(it) } }
                }
            }

            is StaticValue -> data.resolvedValue?.let { populate(it) }
        }
    }
}
