/*
 * Composable lambda that draws a column grid, choosing the normal or reversed variant by mode and
 * passing the captured state, actions and config.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lazylist

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer

import app.cardlist.ListNode
import app.screen.ZPViewGenerationData

/** Calls the grid composable picked by mode with the given composer. */
internal class ListRenderLambda(private val state: combinator.Modifier2, private val actions: ZPViewGenerationData, private val config: ListNode, private val changed: Int, private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Lowest bit of the captured mask set before updateChangedFlags.
        val flags = updateChangedFlags(changed or 1)
        // Modes 1 and 2 give ColumnGridReversed; 0 and every other value give ColumnGrid, e.g.
        // mode 5 draws the normal grid.
        when (mode) {
            0 -> app.screen.compose.ColumnGrid(state, actions, config, composer, flags)
            1 -> app.screen.compose.ColumnGridReversed(state, actions, config, composer, flags)
            2 -> app.screen.compose.ColumnGridReversed(state, actions, config, composer, flags)
            else -> app.screen.compose.ColumnGrid(state, actions, config, composer, flags)
        }
    }
}
