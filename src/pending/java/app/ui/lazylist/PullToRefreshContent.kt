/*
 * Supplies the body of a pull-to-refresh layout, reading the refreshing flag from the list
 * properties and passing four slot lambdas. Variant 0 treats listState as a FlatListState and host
 * as a modifier, and builds FlatListSlot variants 0 to 3. Any other variant treats listState as a
 * GroupedListState and host as a ListHost, and builds GroupedListSlot variants 0 to 3. Both paths
 * skip the whole body when the changed bits and the composer allow it.
 */
package app.ui.lazylist

import androidx.compose.runtime.Composer

import callbacks.ListCallbacks
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import flowstate.StateCollectors
import kotlin.jvm.internal.Lambda
import listhost.ListHost
import listlayout.PullToRefresh
import liststate.FlatListState
import liststate.GroupedListState
import liststate.ListState

/** Content of ZPlatformPullToRefresh; [variant] 0 renders a flat list, any other value a grouped list. */
class PullToRefreshContent(
    val listState: ListState,
    val directionValue: Int,
    val title: String,
    val host: Any,
    val callbacks: ListCallbacks,
    val changedFlags: Int,
    val variant: Int
) : Lambda<Unit>(3), (F.t, Composer, Int) -> Unit {

    override fun invoke(scope: F.t, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The mask 0x51 keeps bits 0, 4 and 6, for example changed = 18 gives 18 and 81 =
                // 16, so a skipping composer jumps to the group end and leaves the previous output
                // in place.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = listState as FlatListState
                    val refreshing = StateCollectors.collectBoolean(state.listProperties().refreshing(), true, composer, 48, 0)
                    // An unknown directionValue, where fromValue yields null, falls back to
                    // vertical.
                    val direction = ZPDirection.Companion.fromValue(directionValue) ?: ZPDirection.vertical
                    val modifier = host as i0.r_2
                    // Four slot lambdas are passed in order, and they differ only in the variant
                    // from 0 to 3 that each slot object receives.
                    PullToRefresh.PullToRefreshLayout(
                        refreshing,
                        direction,
                        e0.c_2.b(-1069167840, composer, FlatListSlot(title, modifier, callbacks, state, changedFlags, 0)),
                        e0.c_2.b(1846014143, composer, FlatListSlot(title, modifier, callbacks, state, changedFlags, 1)),
                        e0.c_2.b(466228830, composer, FlatListSlot(title, modifier, callbacks, state, changedFlags, 2)),
                        e0.c_2.b(-913556483, composer, FlatListSlot(title, modifier, callbacks, state, changedFlags, 3)),
                        composer,
                        224640,
                        0
                    )
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The refreshing state is collected before the casts used for the slots, with
                    // the same arguments as in the flat branch.
                    val refreshing = StateCollectors.collectBoolean(
                        (listState as GroupedListState).listProperties().refreshing(), true, composer, 48, 0
                    )
                    val direction = ZPDirection.Companion.fromValue(directionValue) ?: ZPDirection.vertical
                    val listHost = host as ListHost
                    val state = listState as GroupedListState
                    // This call has the same shape as the flat branch, but the slots receive the
                    // host as a ListHost in place of a modifier.
                    PullToRefresh.PullToRefreshLayout(
                        refreshing,
                        direction,
                        e0.c_2.b(798096776, composer, GroupedListSlot(title, listHost, callbacks, state, changedFlags, 0)),
                        e0.c_2.b(-433195767, composer, GroupedListSlot(title, listHost, callbacks, state, changedFlags, 1)),
                        e0.c_2.b(-1664488310, composer, GroupedListSlot(title, listHost, callbacks, state, changedFlags, 2)),
                        e0.c_2.b(1399186443, composer, GroupedListSlot(title, listHost, callbacks, state, changedFlags, 3)),
                        composer,
                        224640,
                        0
                    )
                }
            }
        }
    }
}
