package app.platform.model

import W.j0_2
import z.d_2

/**
 * Both fields start from 0f unless the caller supplies other values.
 */
data class SwipeState(
    val menuWidth: j0_2 = W.e_2.x(0f),
    val offset: d_2 = z.e_2.a(0f)
) {
    override fun toString(): String {
        return "ZPSwipeState(menuWidth=$menuWidth, offset=$offset)"
    }
}
