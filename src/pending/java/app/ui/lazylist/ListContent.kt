/*
 * Fills a list scope. First, renderSections lays out the sections, with the collapsed flag true
 * only in mode 0. Then a composable lambda is added that holds LazyItemContent2 in mode 0 with
 * reverse, or in mode 1 with enabled for any other mode.
 */
package app.ui.lazylist

import androidx.compose.runtime.internal.composableLambdaInstance
import app.cardlist.ListScreenBundle
import app.screen.ViewGenerationData
import app.ui.list.renderSections

class ListContent(
    val padding: ViewGenerationData,
    val adapter: ListScreenBundle,
    val reverse: Boolean,
    val keys: Pair<*, *>,
    val itemFactory: Function1<*, *>,
    val flags: Int,
    val enabled: Boolean,
    val mode: Int,
) : Function1<G.i_2, Unit> {

    override fun invoke(p1: G.i_2) {
        val _isCollapsed = mode == 0
        renderSections(p1, padding, adapter, reverse, keys, itemFactory, flags, _isCollapsed)
        A.x_2.i(
            p1,
            composableLambdaInstance(
                -1696209019,
                true,
                if (mode == 0) LazyItemContent2(0, reverse) else LazyItemContent2(1, enabled),
            ),
        )
    }
}
