package ui.events

/**
 * Takes a GeoCoordinate, unlike the map click events, which take a GeoLocation.
 */
data class OnCircleClick(val geoCoordinate: GeoCoordinate) : MapEvent()
