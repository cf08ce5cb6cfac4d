/*
 * Carries a full GeoLocation with optional address fields as a MapEvent subtype.
 */
package ui.events

data class OnMapLongPress(val geoLocation: GeoLocation): MapEvent()
