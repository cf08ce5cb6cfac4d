/*
 * Scrolls any of four Compose scroll states to a target: mode 0 jumps there at once, any other
 * mode animates; dx is the item or page index and dy the item offset or, for ScrollState, the
 * absolute position. Other ScrollableState types are left untouched.
 */
package app.ui.lazylist

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState

/**
 * Scroll lambda for the supported scrollable states; the mode picks the call used for each.
 */
internal class ScrollSuspendLambda(private val scrollable: ScrollableState, private val mode: Int) : suspend (Int, Int) -> Unit {
    override suspend fun invoke(dx: Int, dy: Int) {
        val target = scrollable
        when (mode) {
            // ScrollState scrolls by the gap to dy: value 300 and dy 500 give scrollBy(200);
            // PagerState ignores dy.
            0 -> when (target) {
                is LazyListState -> target.scrollToItem(dx, dy)
                is LazyGridState -> target.scrollToItem(dx, dy)
                is ScrollState -> target.scrollBy((dy - target.value).toFloat())
                is PagerState -> target.scrollToPage(dx)
            }
            else -> when (target) {
                is LazyListState -> target.animateScrollToItem(dx, dy)
                is LazyGridState -> target.animateScrollToItem(dx, dy)
                is ScrollState -> target.animateScrollTo(dy)
                is PagerState -> target.animateScrollToPage(dx)
            }
        }
    }
}
