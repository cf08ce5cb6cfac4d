/*
 * Suspend block that follows a tab or pager index flow and feeds each emitted index, together with
 * a pager state, to an IndexedSuspendAction.
 */
package app.ui2

import app.platform.model.ActionState
import app.platform.model.TabEvent
import app.platform.model.ZPPagerEvent
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PlaybackStateCoroutine(
    val player: ActionState,
    val listenerLifecycleScope: PagerState,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // If the event is not the expected type the block returns at once; otherwise collect
            // suspends until the flow ends or the scope is cancelled.
            0 -> {
                ((player as? TabEvent) ?: return).index.collect(
                    IndexedSuspendAction(listenerLifecycleScope, 0)
                )
            }
            else -> {
                ((player as? ZPPagerEvent)
                    ?: return).index.collect(IndexedSuspendAction(listenerLifecycleScope, 1))
            }
        }
    }
}
