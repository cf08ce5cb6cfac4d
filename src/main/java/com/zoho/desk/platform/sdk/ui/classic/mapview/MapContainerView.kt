/*
 * A MapView that configures the Google map once it is ready and buffers markers and polylines
 * requested before then. Each added marker is tagged with MarkerData carrying its adapter index,
 * so InfoWindowAdapterImpl can rebuild its window. Marker clicks go to the owner's data bridge
 * through the map listener. onMapReady drains the queues, applies the info-window adapter and
 * click listener, then tells the data bridge the map is ready.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.content.Context
import android.view.MotionEvent

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class MapContainerView(context: Context) : MapView(context), OnMapReadyCallback {

    /**
     * Read only in onMapReady, so it must be set before the map becomes ready to take effect.
     */
    var myLocationEnabled = false
    private var edgeTouch = false

    var googleMap: GoogleMap? = null
    private var infoWindowAdapter: InfoWindowAdapterImpl? = null
    var mapListener: MapEventListener? = null

    val markers = mutableListOf<Marker>()
    val pendingMarkerGroups = hashMapOf<String, MutableList<MarkerOptions>>()
    val overlays = mutableListOf<Polyline>()
    val pendingOverlays = hashMapOf<String, PolylineOptions>()

    init {
        initMap()
    }

    private fun initMap() {
        getMapAsync(this)
    }

    fun addMarker(options: MarkerOptions, adapterIndex: String) {
        if (googleMap != null) {
            val marker = googleMap?.addMarker(options)
            marker?.tag = MarkerData(adapterIndex)
            marker?.let { markerItem ->
                markers.add(markerItem)
            }
        } else {
            // Appends to the index's existing queue, or starts a new one.
            pendingMarkerGroups[adapterIndex]?.add(options) ?: run {
                pendingMarkerGroups[adapterIndex] = mutableListOf(options)
            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // Set before replaying the queue so addMarker takes the direct branch instead of queuing
        // again into the map being iterated.
        googleMap = map
        map.uiSettings.isCompassEnabled = true
        map.uiSettings.isIndoorLevelPickerEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = true
        map.uiSettings.isRotateGesturesEnabled = true
        map.uiSettings.isZoomGesturesEnabled = true
        map.uiSettings.isScrollGesturesEnabled = true
        map.uiSettings.isTiltGesturesEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        pendingMarkerGroups.forEach { (key, markerOptionsList) ->
            markerOptionsList.forEach {
                addMarker(it, key)
            }
        }
        pendingMarkerGroups.clear()
        pendingOverlays.forEach { (s, option) ->
            if (googleMap != null) {
                val overlayItem = map.addPolyline(option)
                overlayItem.tag = s
                overlays.add(overlayItem)
            } else {
                pendingOverlays[s] = option
            }
        }
        if (myLocationEnabled) {
            map.isMyLocationEnabled = true
        }
        // Applies an adapter that setInfoWindowAdapter stored before the map was ready.
        map.setInfoWindowAdapter(infoWindowAdapter)
        setupMapEventListeners()
        mapListener?.let {
            (it as MapEventListenerImpl).owner.adapter?.dataBridge?.onMapReady()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touches starting near the left or right edge leave scrolling to the parent
                edgeTouch = event.x < width * 0.15 || event.x > width * 0.85
            }
            MotionEvent.ACTION_MOVE -> {
                // Non-edge drags stop the parent from intercepting, so the map pans instead of the
                // enclosing scroll. With width 1000, a touch starting at x=100 or x=900 is left to
                // the parent.
                if (!edgeTouch) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter) {
        infoWindowAdapter = InfoWindowAdapterImpl(adapter)
        if (googleMap != null) {
            googleMap?.setInfoWindowAdapter(infoWindowAdapter)
        }
    }

    /**
     * The distinct JVM name avoids a clash with the setter generated for the mapListener property,
     * which has the same erased signature.
     */
    @JvmName("setNonNullMapListener")
    fun setMapListener(listener: MapEventListener) {
        mapListener = listener
    }

    private fun setupMapEventListeners () {
        googleMap?.setOnMarkerClickListener { marker ->
            mapListener?.let { listener ->
                val snippet = marker.snippet
                (listener as MapEventListenerImpl).owner.adapter?.let { adapter ->
                    val patternData = adapter.patterns
                        .firstOrNull { it.uniqueId == snippet }
                        ?: ZPlatformContentPatternData(snippet ?: "")
                    adapter.dataBridge.onMapAccessoryViewClicked(patternData)
                }
            }
            // Returning false keeps the default Google Maps behaviour of centring the marker and
            // showing its info window.
            false
        }
    }

}
