/*
 * Map view action with untyped coordinates and an optional padding and animation duration.
 */
package app.viewaction

internal data class ZoomToBound(val mapViewKey: String, val coordinates: List<*>, val padding: Float?, val animationDuration: Float?): ViewAction()
