/*
 * Pairs an integer marker index with a GeoLocation as a MapEvent subtype.
 */
package ui.events


data class OnMarkerDragEnd(val markerIndex: Int, val geoLocation: GeoLocation): MapEvent()
