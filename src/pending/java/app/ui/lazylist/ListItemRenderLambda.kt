/*
 * Composable lambda that calls composeListItemAt for one index with the captured item count, keys,
 * state and screen models.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lazylist

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer

import app.cardlist.ListScreenModel
import app.screen.ScreenState

/** Calls the list item composable with the given composer. */
internal class ListItemRenderLambda(private val itemCount: Int, private val index: Int, private val keys: List<*>, private val state: combinator.Modifier2, private val changed: Int, private val config: ListScreenModel, private val actions: ScreenState, private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Here changed passes through as is; flags is the mask given its lowest bit and run
        // through updateChangedFlags.
        app.map.composeListItemAt(itemCount, index, keys, state, changed, config, actions, composer, updateChangedFlags(flags or 1))
    }
}
