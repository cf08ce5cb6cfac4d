/*
 * Map view action with an optional animation duration and an optional zoom level.
 */
package app.viewaction

internal data class ZoomToMyLocation(val mapViewKey: String, val animationDuration: Float?, val zoomLevel: Float?): ViewAction()
