/*
 * Lays out content pattern records as vertical LinearLayouts inside a ChipGroup and fills each one
 * with components from its template. addChildViews creates one container per record, inserts it,
 * stores a ChildViewHolder under the record's uniqueId and then calls bindChild. bindChild clears
 * the container, asks zPlatformListDataBridge for the record's view data and builds the components
 * through addComponents. Each bound child gets its own copy of componentListener, so its primary
 * actions report that record and its input events go through an InputActionBridgeDelegate.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview.adapter

import com.zoho.desk.platform.sdk.ui.classic.addComponents
import com.zoho.desk.platform.sdk.ui.classic.findIncludedItem
import com.zoho.desk.platform.sdk.ui.classic.findIncludedItemData
import android.view.Gravity
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyWidth
import com.google.android.material.chip.ChipGroup

class ListItemsRenderer constructor(
    val chipGroupParent: ChipGroup,
    val item: ZPlatformUIProto.ZPItem,
    val zPlatformListDataBridge: ZPlatformListDataBridge,
    val componentListener: ScreenViewModel
) {

    val childHolders: ArrayList<ZPlatformContentPatternData> = arrayListOf()
    /**
     * Keyed by uniqueId. A repeated uniqueId replaces the holder in the map, but the earlier
     * container stays in the ChipGroup.
     */
    val uniqueIdWithHolder: HashMap<String, ChildViewHolder> = hashMapOf()

    fun addChildViews(child: ArrayList<ZPlatformContentPatternData>, index: Int) {
        child.forEach { data ->
            val layout = LinearLayout(chipGroupParent.context)
            layout.orientation = LinearLayout.VERTICAL
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.NO_GRAVITY
            layout.layoutParams = layoutParams

            val childView = layout
            // Inserts only at an existing position. With 3 children, index 1 inserts at position
            // 1, while 3 or -1 appends. Every record in the batch uses the same index, so records
            // [A, B] added at index 1 end up in the order B, A.
            if (index in 0..<chipGroupParent.childCount) {
                chipGroupParent.addView(childView, index)
            } else {
                chipGroupParent.addView(childView)
            }

            val holder = ChildViewHolder(this, childView)
            uniqueIdWithHolder[data.uniqueId] = holder

            bindChild(holder, data)
        }
    }

    fun bindChild(
        holder: ChildViewHolder,
        data: ZPlatformContentPatternData
    ) {
        // Unlike ListItemViewAdapter, which tags rows by patternKey, chip containers are tagged by
        // the record's uniqueId.
        holder.view.tag = data.uniqueId
        val owner = holder.owner
        val itemViewModel = owner.componentListener.copy(
            onPrimaryAction = { action, _ ->
                owner.componentListener.onPrimaryAction?.invoke(action, data)
            },
            inputActionBridge = InputActionBridgeDelegate(owner)

        )

        // Because the container is always rebuilt from scratch, bindChild can run again on an
        // existing holder without duplicating components.
        holder.view.removeAllViews()
        val itemRecord = owner.zPlatformListDataBridge.bindListItem(
            data,
            findIncludedItemData(owner.item, owner.componentListener.appDataHolder, data.patternKey)
        )

        val viewWithRecord = itemViewModel.copy(
            onPrimaryAction = { action, _ ->
                itemViewModel.onPrimaryAction?.invoke(action, data)
            },
            onSecondaryAction = { action, secondaryData ->
                itemViewModel.onPrimaryAction?.invoke(action, secondaryData)
            }
        )
        val template = findIncludedItem(owner.item, itemViewModel.appDataHolder, data.patternKey)
        template?.let {
            val itemSize = it.itemSizeAttribute
            holder.view.applyWidth(itemSize)
            // With no matching template, the cleared container stays empty but remains in the
            // ChipGroup and in uniqueIdWithHolder.
            addComponents(it, holder.view, data.uniqueId, ViewDataByKeyFinder(itemRecord), viewWithRecord, null)
        }
    }
}
