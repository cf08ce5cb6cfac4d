/*
 * Fills a grid scope in two ordered calls. First, addGridRows adds rows for gridState, with
 * SwipeItemContent in mode 2 wrapped as the composable content. Then a second call receives an
 * IntActionLambda built from count in mode 11, together with LazyItemContent2 in mode 0 carrying
 * reverse.
 */
package app.ui.lazylist

import androidx.compose.runtime.internal.composableLambdaInstance
import app.cardlist.ListNode
import app.platform.actions.IntActionLambda
import app.screen.ViewGenerationData
import app.screen.compose.GridComposables

class GridContent2(
    val gridState: ListNode,
    val count: Int,
    val reverse: Boolean,
    val arrangement: F.v_2,
    val padding: ViewGenerationData,
) : Function1<H.i_2, Unit> {

    override fun invoke(p1: H.i_2) {
        GridComposables.addGridRows(
            p1,
            gridState,
            e0.b_2(
                -1328974374,
                SwipeItemContent(arrangement, gridState, padding, 2),
                true,
            ),
        )
        val span = IntActionLambda(count, 11)
        val _reverse = reverse
        A.x_2.j(
            p1,
            span,
            composableLambdaInstance(987284749, true, LazyItemContent2(0, _reverse)),
        )
    }
}
