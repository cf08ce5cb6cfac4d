/*
 * Builds a marker's info-window view from the owning MapComponent's adapter. It picks the item
 * definition for the marker's pattern, binds the window's pattern data through the data bridge,
 * then lays the matching child item's components into a vertical LinearLayout. Nothing is built
 * while the owner has no adapter.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import com.zoho.desk.platform.sdk.ui.classic.addComponents
import com.zoho.desk.platform.sdk.ui.classic.findIncludedItemData
import android.view.Gravity
import android.widget.LinearLayout

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.ui.classic.mapview.adapter.ViewDataByKeyIteratorFinder

class InfoWindowViewFactory(private val owner: MapComponent) : InfoWindowAdapter {

    fun createInfoWindowLayout(id: String?, tag: String, infoWindowPatternData: ZPlatformContentPatternData): LinearLayout? {
        return owner.adapter?.let { adapter ->
            LinearLayout(adapter.mapView.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.NO_GRAVITY
                }
                // Looks up the marker's pattern item by key, falling back to the first item: with
                // items [b, a], tag a picks a and tag z picks b; null only when itemsList is
                // empty.
                val markerPatternItem = adapter.item.itemsList.firstOrNull {
                    it.key == tag
                } ?: adapter.item.itemsList.getOrNull(0)
                // With no pattern item the list stays empty, and the layout below gets no children
                // either, since infoPatternItem is then null too.
                val itemsViewData = markerPatternItem?.let { item ->
                    adapter.dataBridge.bindItems(
                        infoWindowPatternData,
                        findIncludedItemData(
                            item,
                            adapter.componentListener.appDataHolder,
                            infoWindowPatternData.patternKey
                        )
                    )
                } ?: arrayListOf()
                // Same key-then-first fallback one level down, keyed by the window data's
                // patternKey.
                var infoPatternItem = markerPatternItem?.itemsList?.firstOrNull {
                    it.key == infoWindowPatternData.patternKey
                } ?: markerPatternItem?.itemsList?.getOrNull(0)
                infoPatternItem?.let { infoItem ->
                    addComponents(
                        infoItem,
                        this, "", ViewDataByKeyIteratorFinder(itemsViewData),
                        adapter.componentListener,
                        delegate = null
                    )
                }
            }
        }
    }

}
