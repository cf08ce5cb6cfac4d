/*
 * Composable body for one tab item. It records Compose's changed state for position and selected,
 * and skips when both are unchanged and the composer allows it. Otherwise it hands listContent a
 * TabItem that is built from the registry entry at position and cached in the composition slot.
 */
package app.ui2

import app.flow2.ItemList
import app.flow2.TabItemData
import app.screen.ScreenState
import app.screen.TabItem
import app.ui.binding.ItemProvider
import com.zoho.desk.platform.proto.ui.item.ZPItem
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.RememberSentinel

class ItemContentLambda(
    val listContent: ComposableLambda,
    val index: Int,
    val itemRegistry: ItemList,
    val callbacks: ScreenState,
    val enabled: Boolean,
    val zpItem: ZPItem,
    val itemProvider: ItemProvider
) : Function4<Int, Boolean, Composer, Int, Unit> {

    override fun invoke(position: Int, selected: Boolean, composer: Composer, changed: Int) {
        // Bits 1-3 (0xe) hold position's state: when the caller left them at 0, the composer is
        // asked and 4 (changed) or 2 (same) is stored. Bits 4-6 (0x70) do the same for selected,
        // using 32 or 16.
        val dirty = if ((changed and 0xe) == 0) {
            (if ((composer as ComposerImpl).changed(position)) 4 else 2) or changed
        } else {
            changed
        }
        val changedFlags = if ((changed and 0x70) == 0) {
            dirty or (if ((composer as ComposerImpl).changed(selected)) 32 else 16)
        } else {
            dirty
        }
        // For example, both unchanged gives 2 or 16 = 18, and with bit 7 also set by the caller
        // the masked value is 146, so the group is skipped if the composer is skipping.
        if ((changedFlags and 0x2db) == 146 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val composerImpl = composer as ComposerImpl
            val selectionChanged = composerImpl.changed(selected as Any)
            var tabItem = composerImpl.rememberedValue()
            // Reuse the remembered TabItem unless the selection changed
            if (selectionChanged || tabItem === RememberSentinel.EMPTY) {
                // A TabItem is also built when the slot is still empty. The entry at position must
                // be a TabItemData, or the cast throws.
                val dataPool = (this.itemRegistry.items[position] as TabItemData).dataPool
                val params = CarouselParams(this.itemProvider, position, 1)
                val created = TabItem(
                    this.itemRegistry,
                    this.callbacks,
                    selected,
                    this.enabled,
                    this.zpItem,
                    dataPool,
                    params
                )
                tabItem = created
                composerImpl.updateRememberedValue(created)
            }
            this.listContent.invoke(
                position,
                tabItem as TabItem,
                composerImpl,
                (changedFlags and 0xe) or ((this.index shr 21) and 0x380)
            )
        }
    }
}
