package app.ui.lazylist

import androidx.compose.foundation.MutatePriority

/**
 * Scroll lambda for the supported scrollable states; the mode picks the call used for each.
 */
internal class ScrollSuspendLambda(private val scrollable: C.t1_2, private val mode: Int) : suspend (Int, Int) -> Unit {
    override suspend fun invoke(dx: Int, dy: Int) {
        val target = scrollable
        // In both modes J.K_2 receives only dx and A.R0_2 receives only dy.
        when (mode) {
            // For A.R0_2, mode 0 passes dy minus target.a.f(); with f() at 120 and dy at 300, it
            // passes 180.
            0 -> when (target) {
                is G.D_2 -> target.c(
                    MutatePriority.Default,
                    G.A_2(target, dx, dy, null)
                )
                is H.D_2 -> target.c(
                    MutatePriority.Default,
                    H.C_2(target, dx, dy, null)
                )
                is A.R0_2 -> C.Z0_2.b(
                    target,
                    dy - target.a.f()
                )
                is J.K_2 -> J.K_2.s(target, dx)
            }
            else -> when (target) {
                is G.D_2 -> {
                    val density = target.f.value.h
                    val targetDistance = I.l_2.a
                    val animateScrollScope = target.e
                    animateScrollScope.K(
                        I.k(dx, density, animateScrollScope, dy, 100, null)
                    )
                }
                is H.D_2 -> {
                    // The G branch passes a fixed 100, but this branch scales it by c.value.g, so
                    // g = 3 gives 300.
                    val itemsToTeleport = target.c.value.g * 100
                    val density = target.c.value.f
                    val targetDistance = I.l_2.a
                    val animateScrollScope = target.o
                    animateScrollScope.W(
                        I.k(dx, density, animateScrollScope, dy, itemsToTeleport, null)
                    )
                }
                is A.R0_2 -> {
                    val companion = A.R0_2.i
                    // Here dy is passed as is, not as the difference that mode 0 computes.
                    target.f(
                        dy,
                        z.W_2(null, 7)
                    )
                }
                is J.K_2 -> J.K_2.g(target, dx)
            }
        }
    }
}
