/*
 * Scroll-by action for a keyed scroll view. onScrollBy acts only when the given key matches, and
 * the duration decides whether the animated or the plain callback runs.
 */
package app.viewaction

internal data class ScrollByTarget(val scrollViewKey: String, val scrollOffset: Float, val animationDuration: Float): ViewAction() {

    @JvmName(name = "onScrollBy")
    suspend fun onScrollBy(viewKey: String, onScrollBy: suspend (Float) -> Unit, onScrollByAnimated: suspend (Float, Float) -> Unit) {
        if (scrollViewKey != viewKey) {
            return
        }
        // A zero or negative duration, for example 0f, falls back to the unanimated scroll.
        if (animationDuration > 0) {
            onScrollByAnimated.invoke(scrollOffset, animationDuration)
        } else {
            onScrollBy.invoke(scrollOffset)
        }
    }

    override fun toString(): String =
        "ScrollBy(scrollViewKey=$scrollViewKey, scrollOffset=$scrollOffset, animationDuration=$animationDuration)"

}
