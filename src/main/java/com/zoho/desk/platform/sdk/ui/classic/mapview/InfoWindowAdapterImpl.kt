/*
 * Bridges the SDK's InfoWindowAdapter to the Google Maps callbacks, building a marker's window
 * from the MarkerData in its tag via InfoWindowViewFactory.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils
import com.google.android.gms.maps.model.Marker

class InfoWindowAdapterImpl(private val adapter: InfoWindowAdapter) :
    GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker): View? {
        val markerData = marker.tag as? MarkerData
        return markerData?.let {
            UiUtils.letNonNull(markerData.markerPattern, markerData.infoWindowData) { markerPattern, infoWindowData ->
                return@letNonNull (adapter as InfoWindowViewFactory).createInfoWindowLayout(marker.snippet, markerPattern, infoWindowData)
            }
        }
    }

    /**
     * Google Maps calls this first, and a non-null view replaces the whole window frame, so
     * getInfoContents is reached only when this returns null, as when the tag is not MarkerData.
     */
    override fun getInfoWindow(marker: Marker): View? {
        val markerData = marker.tag as? MarkerData
        return markerData?.let {
            UiUtils.letNonNull(markerData.markerPattern, markerData.infoWindowData) { markerPattern, infoWindowData ->
                return@letNonNull (adapter as InfoWindowViewFactory).createInfoWindowLayout(marker.snippet, markerPattern, infoWindowData)
            }
        }
    }

}
