/*
 * Carries out the map requests that the data bridge sends back, acting on the container's current
 * MapContainerView and adapter. Each method reads container.mapView or container.adapter when it
 * is called and returns quietly if it is null, so calls made before a map is built have no effect.
 * Camera moves also need a laid-out view with nonzero width and height and a ready googleMap,
 * otherwise they are dropped. Enabling location instead stores a flag on the view while the map is
 * not ready. Many of the remaining handler methods are empty or return null.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData.Coordinate.CoordinateBuilder
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnMapUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.maps.CameraUpdateFactory

class MapViewUiHandler(private val container: MapContainerView2) : ZPlatformOnMapUIHandler {

    override fun clear() {
        val adapter = container.adapter ?: return
        // Clears the adapter's patterns along with the map's marker and overlay lists, including
        // pending groups and overlays that were not yet placed.
        adapter.patterns.clear()
        val mapView = adapter.mapView
        // Markers are only detached from the map once the map is ready
        if (mapView.googleMap != null) {
            mapView.markers.forEach { it.remove() }
        }
        mapView.markers.clear()
        mapView.pendingMarkerGroups.clear()
        mapView.overlays.forEach { it.remove() }
        mapView.overlays.clear()
        mapView.pendingOverlays.clear()
    }

    override fun moveTo(latitude: Double, longitude: Double, zoom: Float) {
        val mapView = container.mapView ?: return
        // A zero width or height means the view has not been laid out yet, so the move is skipped
        // rather than deferred.
        if (mapView.width == 0 || mapView.height == 0) return
        val map = mapView.googleMap ?: return
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
    }

    override fun zoomToBound(
        padding: Int,
        animate: Boolean,
        coordinatesCount: Int,
        builder: CoordinateBuilder.(index: Int) -> Unit
    ) {
        // A fresh CoordinateBuilder is used for each index from 0 until coordinatesCount, and null
        // build results are dropped; for example, count 3 with one null build gives two
        // coordinates.
        val coordinates = (0 until coordinatesCount).mapNotNull { index -> CoordinateBuilder().apply { builder(this, index) }.build() }
        val mapView = container.mapView ?: return
        // Returns before any bounds are built when no coordinate with both latitude and longitude was produced.
        // LatLngBounds.Builder.build() needs at least one included point.
        if (mapView.width == 0 || mapView.height == 0 || coordinates.none { it.latitude != null && it.longitude != null }) return
        val boundsBuilder = LatLngBounds.Builder()
        // Only coordinates with both latitude and longitude are included, so (10.0, null) is
        // skipped.
        coordinates.forEach { coord ->
            if (coord.latitude != null && coord.longitude != null) {
                val loc = LatLng(coord.latitude!!, coord.longitude!!)
                boundsBuilder.include(loc)
            }
        }
        // The bounds are collected before the map check, and a map that is not ready ends the call
        // without moving.
        val map = mapView.googleMap ?: return
        // animate picks animateCamera over moveCamera, and padding is the pixel inset around the
        // bounds.
        if (animate) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding))
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding))
        }
    }

    override fun getViewModelScope(): CoroutineScope? = null

    override fun getVibrator(vibrationType: Int?): Vibrator? = null

    override fun showInfoWindow(markerId: String, data: ZPlatformContentPatternData) {
        val mapView = container.mapView ?: return
        // The marker is matched by its snippet equal to markerId, and the first match wins; an
        // unknown id does nothing.
        val marker = mapView.markers.find { it.snippet == markerId } ?: return
        val markerData = marker.getTag() as? MarkerData
        // The data is stored on the marker's tag before the window opens; if the tag is not
        // MarkerData, the window still opens without it.
        markerData?.infoWindowData = data
        marker.showInfoWindow()
    }

    override fun enableLocation() {
        val mapView = container.mapView ?: return
        val map = mapView.googleMap
        if (map != null) {
            map.isMyLocationEnabled = true
        } else {
            // Applied by the map view once the map is ready
            mapView.myLocationEnabled = true
        }
    }

    override fun addData(data: ZPlatformContentPatternData) {
        // A null adapter makes this a no-op, as it does for the removal and list variants.
        container.adapter?.bindPattern(data)
    }

    override fun removeData(data: ZPlatformContentPatternData) {
        container.adapter?.unbindPattern(data)
    }

    override fun renderSegmentUI(segmentType: ZPSegmentType) {}
    override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {}
    override fun setDrawerLockMode(drawerLockMode: Int) { super.setDrawerLockMode(drawerLockMode) }
    override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {}
    override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>) {}
    override fun requestFocusItemUI(key: String) {}
    override fun showToast(message: String) {}
    override fun requestPermissions(permissions: Array<String>) {}
    override fun getSavedInstanceState(): Bundle? = null
    override fun renderUIState(uiStateType: ZPUIStateType, show: Boolean, id: String?) {}
    override fun addData(data: List<ZPlatformContentPatternData>) {
        // The adapter is read again for each element, and patterns are bound in list order.
        data.forEach { container.adapter?.bindPattern(it) }
    }
    override fun removeData(data: List<ZPlatformContentPatternData>) {
        data.forEach { container.adapter?.unbindPattern(it) }
    }
    override fun moveFocus(focusDirection: ZPFocusDirection) {}
    override fun triggerHapticFeedback(feedbackType: Int, effect: Int) {}
    override fun checkPermissions(permissions: Array<String>) {}
}
