/*
 * View action that carries a map view key, a position and a show-or-hide flag.
 */
package app.viewaction

internal data class OnInfoWindow(val mapViewKey: String, val position: Int, val show: Boolean): ViewAction()
