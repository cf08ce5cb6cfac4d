/*
 * Sets the drawer's expanded flag, then suspends on z.d_2.c to move offsetAnimatable to 0 when
 * collapsing or to 120 when expanding. It does so only when the number from offsetAnimatable.d()
 * lies on the wrong side of that target.
 */
package app.screen

import kotlinx.coroutines.CoroutineScope

import app.ui.binding.AnimationSource
import z.r0_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AnimateOffsetSuspendLambda(
    val drawerState: AnimationSource,
    val expanded: Boolean,
    val offsetAnimatable: z.d_2
) : suspend (G_2) -> Unit {

    override suspend fun invoke(scope: G_2) {
        drawerState.setExpanded(expanded)
        // For example, collapsing from 50 moves to 0, while expanding from 130 starts nothing.
        if (!expanded && (offsetAnimatable.d() as Number).toFloat() > 0.0f) {
            val targetValue = 0.0f
            val spec: r0_2 = z.e_2.l(300, 0, null, 6)
            // mask 12 leaves the last two animation parameters at their defaults
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                z.d_2.c(offsetAnimatable, targetValue, spec, continuation, 12)
            }
        } else if (expanded && (offsetAnimatable.d() as Number).toFloat() < 120.0f) {
            val targetValue2 = 120.0f
            // Expanding passes 200 to z.e_2.l, where collapsing passes 300.
            val spec2: r0_2 = z.e_2.l(200, 0, null, 6)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                z.d_2.c(offsetAnimatable, targetValue2, spec2, continuation, 12)
            }
        }
    }
}
