/*
 * Renders one suggestion row inside the dropdown. bind clears the reused row, finds the pattern
 * item named by the data's patternKey within the adapter's item, collects its child items, sizes
 * the row, and asks the list bridge for each child's data. Components are then built, each looking
 * up its data by key, and primary actions from them are reported with the row's data.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.ui.classic.applyWidth
import com.zoho.desk.platform.sdk.ui.classic.addComponents
import com.zoho.desk.platform.sdk.ui.classic.findIncludedItem
import com.zoho.desk.platform.sdk.ui.classic.collectItemData
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.DataViewHolder

internal class ItemViewHolder(private val adapter: SuggestionAdapter, parent: LinearLayout) : DataViewHolder(parent) {

    private val container: ViewGroup = parent

    fun bind(data: ZPlatformContentPatternData) {
        // Rows are recycled by the adapter, so old children go first; if no pattern matches, the
        // row is left empty.
        container.removeAllViews()
        val currentBinderItem = findIncludedItem(adapter.itemData, adapter.componentListener.appDataHolder, data.patternKey) ?: return
        val listItems = collectItemData(currentBinderItem, adapter.componentListener.appDataHolder)
        container.applyWidth(currentBinderItem.itemSizeAttribute)
        val childDataList = adapter.listDataBridge.bindListItem(data, listItems)
        // A null childDataList makes every key lookup return null; the copied listener replaces
        // the view argument of primary actions with this row's data.
        addComponents(currentBinderItem, container, data.uniqueId, { key -> childDataList?.find { it.key == key } }, adapter.componentListener.copy(onPrimaryAction = { event, view ->
            adapter.componentListener.onPrimaryAction?.invoke(event, data)
        }), null)
    }

    override fun bind(value: Any?) {
        // Callers must pass ZPlatformContentPatternData; the cast throws for anything else.
        bind(value as ZPlatformContentPatternData)
    }
}
