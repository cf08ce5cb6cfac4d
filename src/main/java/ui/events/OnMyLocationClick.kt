/*
 * Carries a GeoLocation as a MapEvent subtype, same shape as OnMapClick.
 */
package ui.events

data class OnMyLocationClick(val geoLocation: GeoLocation): MapEvent()
