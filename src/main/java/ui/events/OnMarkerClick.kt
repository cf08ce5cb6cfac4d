/*
 * Carries a bare LatLng coordinate, without address details, as a MapEvent subtype.
 */
package ui.events

import com.google.android.gms.maps.model.LatLng

data class OnMarkerClick(val geoCoordinate: LatLng): MapEvent()
