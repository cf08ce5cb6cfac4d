package app.ui.lambda

import F.F0_2
import W.n_2
import W.s_2

object SwipeToDismissLambda : (
    F0_2,
    n_2,
    Int
) -> Unit {

    override fun invoke(
        p1: F0_2,
        p2: n_2,
        p3: Int
    ) {
        // skip the group when nothing changed and the composer allows skipping
        if ((p3 and 0x51) == 16) {
            // 0x51 keeps bits 0, 4 and 6. For example, p3 = 16 may skip, while p3 = 17 does
            // nothing.
            val composerImpl = p2 as s_2
            if (composerImpl.A()) {
                composerImpl.N()
            }
        }
    }
}
