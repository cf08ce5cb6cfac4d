/*
 * Composable item content that, unless its group is skipped, calls owner.t with key, index,
 * factory and offset. It passes adapter's thirdDescriptor in modes 0 and 1 and adapter's
 * secondDescriptor in any other mode.
 */
package app.ui.lazylist

import androidx.compose.runtime.Composer

import app.cardlist.ListScreenBundle
import app.events.EventChannel

class GridItemContent(
    val owner: e0.b_2,
    val key: String,
    val index: Int,
    val adapter: ListScreenBundle,
    val factory: EventChannel,
    val offset: Int,
    val mode: Int,
) : Function3<G.c_2, Composer, Int, Unit> {

    override fun invoke(p1: G.c_2, p2: Composer, p3: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        when (mode) {
            // The -1 and 37248 arguments are the same in every mode, and only the descriptor
            // differs.
            0 -> owner.t(key, index, -1, adapter.thirdDescriptor, factory, offset, p2, 37248)
            1 -> owner.t(key, index, -1, adapter.thirdDescriptor, factory, offset, p2, 37248)
            else -> owner.t(key, index, -1, adapter.secondDescriptor, factory, offset, p2, 37248)
        }
    }
}
