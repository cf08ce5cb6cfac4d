package app.flow2

/**
 * What a map item's marker, polyline and circle states call to redraw (the maps counter refreshers
 * implement it).
 */
interface Refreshable {
    fun refresh()
}
