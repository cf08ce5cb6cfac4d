package app.ui.lambda

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.RowScope

object SwipeToDismissLambda : (
    RowScope,
    Composer,
    Int
) -> Unit {

    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int
    ) {
        // skip the group when nothing changed and the composer allows skipping
        if ((p3 and 0x51) == 16) {
            // 0x51 keeps bits 0, 4 and 6. For example, p3 = 16 may skip, while p3 = 17 does
            // nothing.
            if (p2.skipping) {
                p2.skipToGroupEnd()
            }
        }
    }
}
