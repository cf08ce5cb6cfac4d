package app.ui.lazylist

import app.cardlist.ListScreenModel
import app.screen.ScreenState

/** Calls the list item composable with the given composer. */
internal class ListItemRenderLambda(private val itemCount: Int, private val index: Int, private val keys: List<*>, private val state: combinator.Modifier2, private val changed: Int, private val config: ListScreenModel, private val actions: ScreenState, private val flags: Int) : (W.n_2, Int) -> Unit {
    override fun invoke(composer: W.n_2, changedFlags: Int) {
        // The captured changed value is passed through as is; only flags has its low bit set
        // before J.
        app.map.composeListItemAt(itemCount, index, keys, state, changed, config, actions, composer, W.e_2.J(flags or 1))
    }
}
