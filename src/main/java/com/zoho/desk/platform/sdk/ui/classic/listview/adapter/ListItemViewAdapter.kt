/*
 * Holds one list row and builds or refreshes its components from a content pattern record. bind
 * compares the container's tag with the record's patternKey. If they match and the container has
 * children, it only pushes fresh view data into the existing ZPlatformUILiveData tags. Otherwise
 * it clears the container, tags it with the patternKey and inflates the template found for that
 * key. In both paths, zPlatformListDataBridge.bindListItem turns the record plus the template's
 * item data into the view data shown.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview.adapter

import com.zoho.desk.platform.sdk.ui.classic.addComponents
import com.zoho.desk.platform.sdk.ui.classic.collectItemData
import com.zoho.desk.platform.sdk.ui.classic.findIncludedItem
import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.applyWidth
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.DataViewHolder

internal class ListItemViewAdapter constructor(val owner: ListItemAdapter, parent: LinearLayout) : DataViewHolder(parent) {
    val view: ViewGroup = parent
    override fun bind(data: Any?) {
        // Unchecked cast: any data that is not ZPlatformContentPatternData throws
        // ClassCastException here.
        data as ZPlatformContentPatternData

        // Views for this pattern are already inflated: only rebind the record onto them
        if (view.childCount > 0 && view.tag == data.patternKey) {

            // The shared listener is copied so that primary actions from this row report the row's
            // record rather than the clicked component's data.
            val loadItemView = owner.componentListener.copy(
                onPrimaryAction = { action, _ ->
                    owner.componentListener.onPrimaryAction?.invoke(action, data)
                },
                onSecondaryAction = { action, secondaryData ->
                    owner.componentListener.onPrimaryAction?.invoke(action, secondaryData)
                }

            )
            // If no template matches the patternKey, nothing is rebound and the existing views
            // keep their old values.
            findIncludedItem(owner.itemData, owner.componentListener.appDataHolder, data.patternKey)?.let { template ->
                val templateViewData = collectItemData(template, owner.componentListener.appDataHolder)
                val viewData = owner.zPlatformListDataBridge.bindListItem(data, templateViewData)

                templateViewData.forEach {
                    val itemView = view.findViewByTag(it.key)
                    (itemView?.tag as? ZPlatformUILiveData)?.let { liveData ->
                        liveData.recordId = data.uniqueId
                        // Reused views receive the current record id and listener, so later events
                        // are attributed to the record now shown, not the previous one.
                        liveData.componentListener = loadItemView
                        if (viewData != null) {
                            // A key with no match in viewData ends only this iteration through
                            // return@forEach, so that view keeps its old value. A null viewData
                            // leaves every view untouched.
                            liveData.postValue?.invoke(viewData.firstOrNull { boundData -> boundData.key == it.key } ?: return@forEach)
                        }
                    }
                }
            }

            return
        }
        // The tag is set before inflating, so the next bind with the same patternKey takes the
        // cheaper rebind path above.
        view.tag = data.patternKey
        // Clearing first keeps a previous pattern's views from staying beside the new ones. If no
        // template is found, the row stays empty but already carries the new tag.
        view.removeAllViews()
        findIncludedItem(owner.itemData, owner.componentListener.appDataHolder, data.patternKey)?.let { template ->
            val itemSize = template.itemSizeAttribute
            view.applyWidth(itemSize)

            val viewData = owner.zPlatformListDataBridge.bindListItem(data, (collectItemData(template, owner.componentListener.appDataHolder)))

            val loadItemView = owner.componentListener.copy(
                onPrimaryAction = { action, _ ->
                    owner.componentListener.onPrimaryAction?.invoke(action, data)
                }
            )

            addComponents(
                item = template, parent = view, recordId = data.uniqueId, uiData = ViewDataByKeyResolver(viewData), componentListener = loadItemView,
                delegate = null
            )
        }
    }

}
