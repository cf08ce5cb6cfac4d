/*
 * Carries a LatLng coordinate as a MapEvent subtype, compared by value.
 */
package ui.events

import com.google.android.gms.maps.model.LatLng

data class OnCircleClick(val geoCoordinate: LatLng) : MapEvent()
