/*
 * Pairs an integer marker index with a GeoLocation, same shape as OnMarkerDragEnd.
 */
package ui.events


data class OnMarkerDragStart(val markerIndex: Int, val geoLocation: GeoLocation): MapEvent()
