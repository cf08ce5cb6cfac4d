/*
 * Binding records the pattern, builds one view data entry from its item, and passes it through the
 * data bridge. It then adds the pattern's node components to the map, passing the pattern's
 * uniqueId. Unbinding looks for that uniqueId as a marker snippet or an overlay tag. If no drawn
 * marker or overlay matches, it clears the pending marker groups or pending overlays instead.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview.adapter

import com.zoho.desk.platform.sdk.ui.classic.addComponents
import com.zoho.desk.platform.sdk.ui.classic.findIncludedItem
import android.os.RemoteException
import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.mapview.MapContainerView
import com.google.android.gms.maps.model.Polyline

/**
 * Renders content patterns onto a [MapContainerView] and removes the markers
 * and overlays that belong to a pattern when it is unbound. Keeps the list of
 * bound content patterns.
 */
class MapPatternBinder(
    val mapView: MapContainerView,
    val item: ZPItem,
    val dataBridge: ZPlatformMapDataBridge,
    val componentListener: ScreenViewModel
) {

    /**
     * Duplicates are kept: binding one pattern twice adds it twice, and each unbind removes only
     * the first equal entry.
     */
    val patterns = mutableListOf<ZPlatformContentPatternData>()

    fun bindPattern(contentPattern: ZPlatformContentPatternData) {
        patterns.add(contentPattern)

        val mapNode = findIncludedItem(
            item,
            componentListener.appDataHolder,
            contentPattern.patternKey
        )

        // The item matching the pattern key, else the first item
        val viewData = ((if (contentPattern.patternKey != null)
                item.itemsList.find { it.key == contentPattern.patternKey }
                else null
            ) ?: item.itemsList.firstOrNull())?.let { patternItem ->
                ZPlatformViewData(patternItem.key).apply { this.isHide = patternItem.style.isHide }
            }

        // When item has no children, viewData is null, the bridge is skipped, and every finder
        // lookup returns null.
        val sourceDataVal = viewData?.let {
            dataBridge.bindItems(contentPattern, arrayListOf(it))
        }

        // With no matching node, no components are added, though the pattern still stays in
        // patterns.
        mapNode?.let {
            addComponents(
                it,
                mapView,
                contentPattern.uniqueId,
                ViewDataByKeyFinder(sourceDataVal),
                componentListener,
                delegate = null
            )
        }
    }

    fun unbindPattern(contentPattern: ZPlatformContentPatternData) {
        patterns.remove(contentPattern)

        val uniqueId = contentPattern.uniqueId
        // Only the first marker whose snippet equals uniqueId is removed, both from the map and
        // from the list.
        val marker = mapView.markers.find { it.snippet == uniqueId }
        if (marker != null) {
            marker.remove()
            mapView.markers.remove(marker)
        } else {
            // The first match is removed from each pending group, so a uniqueId queued in several
            // groups leaves all of them.
            mapView.pendingMarkerGroups.forEach { (_, groupItems) ->
                val pendingItem = groupItems.find { it.snippet == uniqueId }
                if (pendingItem != null) {
                    groupItems.remove(pendingItem)
                }
            }
        }

        var overlay: Polyline? = null
        for (ol in mapView.overlays) {
            // Reads the overlay's tag from the maps service
            val tag: Any? = ol.tag
            if (tag == uniqueId) {
                overlay = ol
                break
            }
        }
        if (overlay != null) {
            overlay.remove()
            mapView.overlays.remove(overlay)
        } else {
            mapView.pendingOverlays.remove(uniqueId)
        }
    }
}
