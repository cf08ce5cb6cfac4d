/*
 * Carries a full GeoLocation rather than a bare LatLng as a MapEvent.
 */
package ui.events

data class OnMapClick(val geoLocation: GeoLocation): MapEvent()
