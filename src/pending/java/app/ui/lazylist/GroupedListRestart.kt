/*
 * Re-runs a grouped list body with its captured arguments, calling SectionedList for variant 0 and
 * SectionedGrid for any other variant. The changed argument passed to invoke is ignored, and the
 * captured changedFlags is used instead.
 */
package app.ui.lazylist

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

import callbacks.ListCallbacks
import components.ListViews
import kotlin.jvm.internal.Lambda
import liststate.GroupedListState

/** Recomposes a grouped list body; [variant] 0 is the list form, any other value the grid form. */
class GroupedListRestart(
    val title: String,
    val callbacks: ListCallbacks,
    val listState: GroupedListState,
    val content: e0.b_2,
    val changedFlags: Int,
    val variant: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // OR-ing with 1 sets the lowest bit before updateChangedFlags, so 6 becomes 7 and
                // 7 stays 7.
                val flags = updateChangedFlags(changedFlags or 1)
                ListViews.SectionedList(title, callbacks, listState, content, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(changedFlags or 1)
                ListViews.SectionedGrid(title, callbacks, listState, content, composer, flags)
            }
        }
    }
}
