/*
 * A suspend block that ignores its scope, builds a value from observed through V_2 with tag 2, and
 * hands the result, together with a ScrollCollector, to changes.b.
 */
package app.ui.lazylist

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import C.t1_2

/** Collects the snapshot changes of [observed] into a [ScrollCollector]. */
class ScrollSyncEffect(
    val observed: State,
    val scrollState: t1_2,
    val trackedState: W.d0_2,
    val offset: Int,
    val firstSize: MutableState,
    val secondSize: MutableState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val changes: P8.g_2 = P8.g0_2.j(W.e_2.F(androidx.compose.foundation.text.selection.V_2(observed, 2)))
        // The collector shares scrollState, trackedState, offset and both size states with the
        // caller.
        changes.b(ScrollCollector(scrollState, trackedState, offset, firstSize, secondSize))
    }
}
