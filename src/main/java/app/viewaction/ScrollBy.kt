/*
 * View action that holds a list view key, a scroll offset and an animation duration.
 */
package app.viewaction

internal data class ScrollBy(val listViewKey: String, val scrollOffset: Float, val animationDuration: Float): ViewAction()
