package app.ui.lazylist

import app.platform.model.SwipeState
import kotlin.jvm.internal.Lambda

/**
 * Stores a measured width as the swipe menu width.
 */
class FloatStateSetter(
    private val swipeState: SwipeState,
    private val variant: Int,
) : Lambda<Unit>(1), Function1<Int, Unit> {
    /**
     * Both variants do the same thing: the Int width is stored as a Float, unscaled.
     */
    override fun invoke(it: Int) {
        when (variant) {
            0 -> swipeState.menuWidth.value = it.toFloat()
            else -> swipeState.menuWidth.value = it.toFloat()
        }
    }
}
