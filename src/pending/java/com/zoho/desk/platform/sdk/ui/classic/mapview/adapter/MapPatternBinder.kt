package com.zoho.desk.platform.sdk.ui.classic.mapview.adapter

import com.zoho.desk.platform.sdk.ui.classic.addComponents
import com.zoho.desk.platform.sdk.ui.classic.findIncludedItem
import Q3.d_2
import W3.a_2
import Z3.e_2
import android.os.RemoteException
import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.mapview.MapContainerView
import e4.p_2

/**
 * Renders content patterns onto a [MapContainerView] and removes the markers
 * and overlays that belong to a pattern when it is unbound. Keeps the list of
 * bound content patterns.
 */
internal class MapPatternBinder(
    val mapView: MapContainerView,
    private val item: ZPItem,
    private val dataBridge: ZPlatformMapDataBridge,
    private val componentListener: ScreenViewModel
) {

    /**
     * Bound patterns in bind order; unbinding removes the first equal entry only.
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
                ZPlatformViewData(patternItem.key).apply { this.setHide(patternItem.style.isHide) }
            }

        // With no items on the pattern, nothing is bound and the finder below gets a null list, so
        // every key lookup returns null.
        val sourceDataVal = viewData?.let {
            dataBridge.bindItems(contentPattern, listOf(it))
        }

        // With no pattern item, nothing is rendered, but the pattern stays in the list.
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
        // A rendered marker is removed from the map; if there is none, the same unique id is
        // searched in each pending group.
        val marker = mapView.markers.find { it.b() == uniqueId }
        if (marker != null) {
            marker.f()
            mapView.markers.remove(marker)
        } else {
            mapView.pendingMarkerGroups.forEach { (_, groupItems) ->
                val pendingItem = groupItems.find { it.c == uniqueId }
                if (pendingItem != null) {
                    // Only the first pending item with this id is removed from each group.
                    groupItems.remove(pendingItem)
                }
            }
        }

        var overlay: p_2? = null
        // Stops at the first overlay whose tag equals the unique id.
        for (ol in mapView.overlays) {
            // Reads the overlay's tag from the maps service
            val tag: Any? = try {
                val delegate: a_2 = ol.a as e_2
                val parcel = delegate.h(delegate.i(), 28)
                val tagWrapper = d_2.m(parcel.readStrongBinder())
                parcel.recycle()
                d_2.n(tagWrapper)
            } catch (e: RemoteException) {
                // A remote failure ends the unbind after the marker step, leaving the overlay and
                // any pending overlay entry in place.
                throw A7.a_2(e, 11)
            }
            if (tag == uniqueId) {
                overlay = ol
                break
            }
        }
        if (overlay != null) {
            overlay.a()
            mapView.overlays.remove(overlay)
        } else {
            // If no overlay is on the map yet, its pending entry is dropped by id instead.
            mapView.pendingOverlays.remove(uniqueId)
        }
    }
}
