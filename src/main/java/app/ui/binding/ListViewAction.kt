/*
 * Holds optional argument sinks for list scrolling and for left and right item swipes.
 */
package app.ui.binding

data class ListViewAction(
    val onScroll: ArgumentSink?,
    val onItemLeftSwipe: ArgumentSink?,
    val onItemRightSwipe: ArgumentSink?
)
