/*
 * Renders one item in Compose in one of two ways, chosen by it: through ItemRenderer, or inside a
 * semantics Box that passes the item and its values to another composable. Both paths get the
 * caller's Composer and derive their change flags from selected.
 */
package app.screen2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import behavior.ItemBehavior
import com.zoho.desk.platform.proto.ui.item.ZPItem
import component.SemanticsLambda
import item.ItemData
import render.ItemRenderer
import java.util.LinkedHashMap

class ItemComposeLambda(
    private val it: Int,
    private val selected: Int,
    private val downloader: ScreenViewModel,
    private val measured: ItemBehavior,
    private val nodeState: ItemData,
) {
    @Composable
    fun Content(composerImpl: Composer, zpapp: Int) {
        return when (it) {
            // Only it == 1 takes this branch. selected is ORed with 1 before updateChangedFlags.
            1 ->  ItemRenderer.RenderItem(
                stateFlow = downloader,
                behavior = measured,
                renderUnits = nodeState,
                composer = composerImpl,
                changed = updateChangedFlags(selected or 1)
            )
            else -> if ((zpapp and 0xB) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                Box(
                    modifier = Modifier.semantics(
                        mergeDescendants = false,
                        properties = SemanticsLambda(12, nodeState, downloader)
                    )
                ) {
                    // For selected 0x30, shr 3 gives 6 and masking with 0xE keeps 6, so 0x246 is
                    // passed.
                    com.google.common.reflect.a_2.e(
                        measured,
                        nodeState.item as ZPItem,
                        nodeState.values as LinkedHashMap<String, Any>,
                        composerImpl,
                        0x240 or (selected shr 3 and 0xE)
                    )
                }
            }
        }
    }
}
