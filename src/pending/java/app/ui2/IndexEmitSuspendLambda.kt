package app.ui2

import kotlinx.coroutines.CoroutineScope

import app.platform.model.ActionState
import app.platform.model.TabEvent

class IndexEmitSuspendLambda private constructor(
    val `$id`: Int,
    val epoch: Any,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * `$id` 1 moves the pager to index, and `$id` 0 sends index to a tab event's flow.
     */
    constructor(index: Int, pagerState: J.e_2) : this(1, pagerState, index)

    constructor(event: ActionState, index: Int) : this(0, event, index)

    override suspend fun invoke(scope: CoroutineScope) {
        when (`$id`) {
            0 -> {
                // A non-TabEvent, or a null indexFlow, emits nothing.
                val event = epoch as? TabEvent
                if (event != null) {
                    val indexFlow = event.indexFlow
                    if (indexFlow != null) {
                        indexFlow.m(null, index)
                    }
                }
            }
            else -> {
                // Negative indices, indices not below l(), the index j() already holds, and any
                // case where j.a() is true all skip the call.
                if (index >= 0) {
                    val pagerState = epoch as J.e_2
                    if (index < pagerState.l() && index != pagerState.j() && !pagerState.j.a()) {
                        J.K_2.g(pagerState, index)
                    }
                }
            }
        }
    }
}
