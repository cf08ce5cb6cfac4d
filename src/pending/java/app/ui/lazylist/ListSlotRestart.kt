/*
 * Re-runs one slot of a flat list with its captured arguments: variant 0 calls TopSection, 1 calls
 * ContentSection, and every other value calls BottomSection. All three receive the same title,
 * modifiers, callbacks and state.
 */
package app.ui.lazylist

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

import callbacks.ListCallbacks
import kotlin.jvm.internal.Lambda
import listlayout.ListSlots
import liststate.FlatListState

/** Recomposes one slot of a flat list; [variant] selects the top, content or bottom section. */
class ListSlotRestart(
    val title: String,
    val modifier: i0.r_2,
    val innerModifier: i0.r_2,
    val callbacks: ListCallbacks,
    val listState: FlatListState,
    val changedFlags: Int,
    val variant: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The changed argument is unused, so the captured changedFlags decides what the slot sees.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Each branch sets the lowest bit of the captured flags the same way, for example
                // 4 becomes 5.
                val flags = updateChangedFlags(changedFlags or 1)
                ListSlots.TopSection(title, modifier, innerModifier, callbacks, listState, composer, flags)
            }
            1 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                ListSlots.ContentSection(title, modifier, innerModifier, callbacks, listState, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(changedFlags or 1)
                ListSlots.BottomSection(title, modifier, innerModifier, callbacks, listState, composer, flags)
            }
        }
    }
}
