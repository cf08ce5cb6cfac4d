package app.ui.lazylist

import androidx.compose.foundation.lazy.LazyListState

/**
 * A list's scroll to an item (StateChangeCoroutine's ScrollTo): mode 0 jumps there, mode 1 animates;
 * the offset is the scroll offset past the item's start.
 */
internal class SpeedLambda(private val store: LazyListState, private val mode: Int) : suspend (Int, Int) -> Unit {
    override suspend fun invoke(index: Int, offset: Int) {
        when (mode) {
            0 -> store.scrollToItem(index, offset)
            else -> store.animateScrollToItem(index, offset)
        }
    }
}
