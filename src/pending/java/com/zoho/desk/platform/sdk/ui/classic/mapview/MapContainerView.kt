package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.content.Context
import android.view.MotionEvent

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import maps.listeners.e_2
import maps.listeners.f_2
import maps.listeners.h_2
import e4.l_2
import e4.m_2
import e4.p_2
import e4.q_2

/**
 * The map arrives asynchronously. Until onMapReady runs, markers are queued per adapterIndex and
 * the info window adapter is only stored; both are applied once the map is ready.
 */
internal class MapContainerView(context: Context) : f_2(context), h_2 {

    /**
     * Checked only in onMapReady, so it must be set before the map is ready.
     */
    var myLocationEnabled = false
    private var edgeTouch = false

    lateinit var googleMap: e_2
    private var infoWindowAdapter: InfoWindowAdapterImpl? = null
    var mapListener: MapEventListener? = null

    val markers = mutableListOf<l_2>()
    val pendingMarkerGroups = hashMapOf<String, MutableList<m_2>>()
    val overlays = mutableListOf<p_2>()
    val pendingOverlays = hashMapOf<String, q_2>()

    init {
        initMap()
    }

    private fun initMap() {
        getMapAsync(this)
    }

    fun addMarker(options: m_2, adapterIndex: String) {
        if (::googleMap.isInitialized) {
            val marker = googleMap.a(options)
            marker?.g(MarkerData(adapterIndex))
            marker?.let { markerItem ->
                markers.add(markerItem)
            }
        } else {
            // The first options for a key start a new list; later ones append to it.
            pendingMarkerGroups[adapterIndex]?.add(options) ?: run {
                pendingMarkerGroups[adapterIndex] = mutableListOf(options)
            }
        }
    }

    override fun onMapReady(map: e_2) {
        // Assigned before replaying the queue, so each replayed addMarker adds directly instead of
        // queueing again.
        googleMap = map
        map.f().X(true)
        map.f().Y(false)
        map.f().a0(true)
        map.f().b0(true)
        map.f().e0(true)
        map.f().c0(true)
        map.f().d0(false)
        map.f().Z(false)
        map.k(1)
        pendingMarkerGroups.forEach { (key, markerOptionsList) ->
            markerOptionsList.forEach {
                addMarker(it, key)
            }
        }
        // Cleared after the loop, not inside it; removing entries during forEach would break the
        // iteration.
        pendingMarkerGroups.clear()
        pendingOverlays.forEach { (s, option) ->
            if (::googleMap.isInitialized) {
                val overlayItem = googleMap.b(option)
                overlayItem.b(s)
                overlays.add(overlayItem)
            } else {
                pendingOverlays[s] = option
            }
        }
        if (myLocationEnabled) {
            map.l(true)
        }
        // Applies an adapter set before the map was ready; null if none was set.
        map.i(infoWindowAdapter)
        // Needs googleMap assigned, so it runs only here.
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
            // Drags that did not start near an edge stop the parent from intercepting, so the map
            // keeps them. With width 1000, that means a down between x 150 and 850.
            MotionEvent.ACTION_MOVE -> {
                if (!edgeTouch) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter) {
        infoWindowAdapter = InfoWindowAdapterImpl(adapter)
        // Before the map is ready, onMapReady applies the stored adapter instead.
        if (::googleMap.isInitialized) {
            googleMap.i(infoWindowAdapter)
        }
    }

    fun setMapListener(listener: MapEventListener) {
        mapListener = listener
    }

    private fun setupMapEventListeners () {
        // The listener must be a MapEventListenerImpl. A snippet with no matching uniqueId is sent
        // as a new ZPlatformContentPatternData built from it.
        googleMap.n { marker ->
            mapListener?.let { listener ->
                val snippet = marker.b()
                (listener as MapEventListenerImpl).owner.adapter?.let { adapter ->
                    val patternData = adapter.patterns
                        .firstOrNull { it.uniqueId == snippet }
                        ?: ZPlatformContentPatternData(snippet)
                    adapter.dataBridge.onMapAccessoryViewClicked(patternData)
                }
            }
            false
        }
    }

}
