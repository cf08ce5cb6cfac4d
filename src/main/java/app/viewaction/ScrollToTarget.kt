/*
 * Scroll-to-offset action for a keyed scroll view. onScrollToOffset ignores other keys, and it
 * calls the animated callback only when the duration is positive.
 */
package app.viewaction


internal data class ScrollToTarget(val scrollViewKey: String, val scrollOffset: Float, val animationDuration: Float):
    ViewAction() {

    @JvmName(name = "onScrollToOffset")
    suspend fun onScrollToOffset(
        viewKey: String,
        onScrollTo: suspend (Int) -> Unit,
        onScrollToAnimated: suspend (Int, Float) -> Unit
    ) {
        if (scrollViewKey != viewKey) {
            return
        }
        if (animationDuration > 0) {
            // The float offset is truncated toward zero, so 12.9f scrolls to 12 and -3.7f scrolls
            // to -3.
            onScrollToAnimated.invoke(scrollOffset.toInt(), animationDuration)
        } else {
            onScrollTo.invoke(scrollOffset.toInt())
        }
    }

    override fun toString(): String =
        "ScrollTo(scrollViewKey=$scrollViewKey, scrollOffset=$scrollOffset, animationDuration=$animationDuration)"
}
