package ui.events

import app.flow2.MarkerEvent

/**
 * A MarkerEvent with a coordinate but no markerIndex, unlike the drag events.
 */
data class OnMarkerClick(val geoCoordinate: GeoCoordinate): MarkerEvent()
