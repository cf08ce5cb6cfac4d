package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.view.View

import maps.listeners.a_2
import com.zoho.desk.platform.sdk.v2.ui.util.letNonNull
import e4.l_2

class InfoWindowAdapterImpl(private val adapter: InfoWindowAdapter) :
    a_2 {

    /**
     * Returns null unless marker.c() is a MarkerData with infoWindowData set. The adapter must be
     * an InfoWindowViewFactory, or the cast throws.
     */
    override fun getInfoContents(marker: l_2): View? {
        val markerData = marker.c() as? MarkerData
        return markerData?.let {
            letNonNull(markerData.markerPattern, markerData.infoWindowData) { markerPattern, infoWindowData ->
                return@letNonNull (adapter as InfoWindowViewFactory).createInfoWindowLayout(marker.b(), markerPattern, infoWindowData)
            }
        }
    }

    /**
     * Same rules as getInfoContents.
     */
    override fun getInfoWindow(marker: l_2): View? {
        val markerData = marker.c() as? MarkerData
        return markerData?.let {
            letNonNull(markerData.markerPattern, markerData.infoWindowData) { markerPattern, infoWindowData ->
                return@letNonNull (adapter as InfoWindowViewFactory).createInfoWindowLayout(marker.b(), markerPattern, infoWindowData)
            }
        }
    }

}
