package app.ui.lazylist

import app.platform.model.SwipeState

/** Whether the offset equals the negative (mode 0) or positive menu width, the width being non-zero. */
internal class ValueMatchLambda(private val state: SwipeState, private val mode: Int) : () -> Boolean {
    /**
     * A zero width never matches, so an offset of 0 with a menu width of 0 is never reported as a
     * match.
     */
    override fun invoke(): Boolean = when (mode) {
        0 -> state.offset.value == -state.menuWidth.value && state.menuWidth.value != 0f
        else -> state.offset.value == state.menuWidth.value && state.menuWidth.value != 0f
    }
}
