/*
 * Runs one of two suspend actions, picked by the id the constructor sets. Id 0 writes the index
 * into a TabEvent's index value, and any other id animates a PagerState to that page.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

import app.platform.model.ActionState
import app.platform.model.TabEvent
import androidx.compose.foundation.pager.PagerState

class IndexEmitSuspendLambda private constructor(
    val `$id`: Int,
    val epoch: Any,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only this constructor stores a PagerState in epoch, so the cast in the else branch holds for
     * id 1.
     */
    constructor(index: Int, pagerState: PagerState) : this(1, pagerState, index)

    constructor(event: ActionState, index: Int) : this(0, event, index)

    override suspend fun invoke(scope: CoroutineScope) {
        when (`$id`) {
            0 -> {
                // A non-TabEvent emits nothing.
                val event = epoch as? TabEvent
                if (event != null) {
                    // Nothing else is checked on this path, so a negative or out-of-range index is
                    // written as it is.
                    event.index.value = index
                }
            }
            else -> {
                // Negative indices, indices not below pageCount, the current page, and any
                // scroll in progress all skip the call.
                if (index >= 0) {
                    val pagerState = epoch as PagerState
                    if (index < pagerState.pageCount && index != pagerState.currentPage && !pagerState.isScrollInProgress) {
                        pagerState.animateScrollToPage(index)
                    }
                }
            }
        }
    }
}
