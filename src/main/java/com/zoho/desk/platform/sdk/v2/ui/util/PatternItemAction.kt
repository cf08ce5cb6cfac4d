/*
 * Builds the item view for a non-list segment when invoked. The segment's items are resolved from
 * the holder's data provider and the pattern matching patternKey is picked; if the holder names a
 * different item key, a child of that pattern with that key is used instead. The chosen item is
 * generated into the fragment's container, and prepareData is passed through to fill it.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.sdk.v2.ui.component.util.generateItemView
import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveItemChildren
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.findItemByKey
import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveSegmentItems
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment

internal class PatternItemAction(
    private val fragment: PlatformFragment, private val patternKey: String?
) : ((ComponentDataItem) -> Unit) -> Unit {
    override fun invoke(prepareData: (ComponentDataItem) -> Unit) {
        fragment.headlessUIData.value.let { holder ->
            val item = holder.segment?.let {
                it.resolveSegmentItems(holder.dataProvider).findItemByKey(holder.dataProvider.appId, patternKey)
            }
            val targetItem =
                if (item != null && holder.itemKey != null && item.key != holder.itemKey) {
                    val list = item.resolveItemChildren(holder.dataProvider)
                    list.find {
                        it.key == holder.itemKey
                    } ?: item

                } else item
            if (targetItem != null) {
                fragment.apply {
                    generateItemView(
                        ZPViewGenerationData(
                            containerWrapper, targetItem, prepareData, componentFactory.value
                        )
                    )
                }
            }
        }
    }
}
