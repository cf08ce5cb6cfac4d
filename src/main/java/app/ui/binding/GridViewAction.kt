/*
 * Holds the optional ArgumentSink for grid view scroll events.
 */
package app.ui.binding

data class GridViewAction(
    val onScroll: ArgumentSink?
)
