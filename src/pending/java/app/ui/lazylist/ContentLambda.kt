/*
 * Composable content for one list entry, chosen by mode. Unless the group is skipped, it builds an
 * item modifier from style. It then hands label, that modifier, padding and adapter to one of four
 * render functions, together with a value derived from flags. Modes 0, 1 and 2 pick the grid,
 * overlap and header-list renderers, and any other mode picks the plain list entry.
 */
package app.ui.lazylist

import app.ui.binding.ItemSize
import androidx.compose.runtime.Composer

import app.cardlist.ListScreenBundle
import app.screen.ViewGenerationData
import app.ui.list.renderGridEntry
import app.ui.list.renderHeaderList
import app.ui.list.renderListEntry
import app.ui.list.renderOverlapEntry
import app.utils.CommonUtils

class ContentLambda(
    val label: String,
    val style: ItemSize,
    val padding: ViewGenerationData,
    val adapter: ListScreenBundle,
    val flags: Int,
    val mode: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        when (mode) {
            0 -> {
                // The modifier is rebuilt on every composition that is not skipped, and every mode
                // passes the same fixed arguments.
                val r = CommonUtils.buildItemModifier(style, false, null, null, p1, 4)
                // The value passed on keeps bits 1 to 3 of flags, moves bits 10 to 12 down to bits
                // 7 to 9 and always adds 4096. For example, flags 1030 gives 6 or 128 or 4096 =
                // 4230, and the other modes below derive it the same way.
                val m = flags
                renderGridEntry(
                    label,
                    r,
                    padding,
                    adapter,
                    p1,
                    (m and 14) or 4096 or ((m shr 3) and 896),
                )
            }
            1 -> {
                val r = CommonUtils.buildItemModifier(style, false, null, null, p1, 4)
                val m = flags
                renderOverlapEntry(
                    label,
                    r,
                    padding,
                    adapter,
                    p1,
                    (m and 14) or 4096 or ((m shr 3) and 896),
                )
            }
            2 -> {
                val r = CommonUtils.buildItemModifier(style, false, null, null, p1, 4)
                val m = flags
                renderHeaderList(
                    label,
                    r,
                    padding,
                    adapter,
                    p1,
                    (m and 14) or 4096 or ((m shr 3) and 896),
                )
            }
            else -> {
                val r = CommonUtils.buildItemModifier(style, false, null, null, p1, 4)
                val m = flags
                renderListEntry(
                    label,
                    r,
                    padding,
                    adapter,
                    p1,
                    (m and 14) or 4096 or ((m shr 3) and 896),
                )
            }
        }
    }
}
