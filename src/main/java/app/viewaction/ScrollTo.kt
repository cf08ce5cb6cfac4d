package app.viewaction

/**
 * Unlike ScrollToTarget, this names an item index plus an animation flag.
 */
internal data class ScrollTo(val listViewKey: String, val itemIndex: Int, val scrollOffset: Float, val isAnimated: Boolean): ViewAction()
