/*
 * Renders the tab at a given index of the tab group. It first works out whether index and selected
 * changed, and skips the whole group when neither did and the composer is skipping. Otherwise it
 * builds or reuses a remembered TabView over the group's item data at that index. That TabView
 * carries a select callback that sets the tab index, and it is handed to TabItem with two
 * TabActionLambda callbacks of kinds 0 and 1.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.flow2.ItemList
import app.screen.ScreenState
import app.screen.TabView
import app.ui.binding.TabState
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPScrollableTabView

class TabItemLambda(
    val tabGroup: ItemList,
    val colors: ScreenState,
    val enabled: Boolean,
    val item: ZPItem,
    val tabView: TabState,
    val scrollableView: ZPScrollableTabView,
) : (Int, Boolean, Composer, Int) -> Unit {
    override fun invoke(index: Int, selected: Boolean, composer: Composer, flags: Int) {
        val changed = if ((flags and 0xe) == 0) {
            (if (composer.changed(index)) 4 else 2) or flags
        } else {
            flags
        }
        val checked = if ((flags and 0x70) == 0) {
            changed or (if (composer.changed(selected)) 32 else 16)
        } else {
            changed
        }
        // With flags 128 and both index and selected unchanged, checked is 128 + 2 + 16 = 146, so
        // the group is skipped.
        if ((checked and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content = tabGroup.items[index].dataPool
            // The tab is rebuilt only when the selection state changes.
            var remembered = composer.rememberedValue()
            if (composer.changed(selected as Any) || remembered == Composer.Empty) {
                val onSelect = TabViewLambda(tabView, index, 0)
                remembered = TabView(tabGroup, colors, selected, enabled, item, content, onSelect)
                composer.updateRememberedValue(remembered)
            }
            val tab = remembered as TabView
            TabItem(
                tab,
                TabActionLambda(tabGroup, index, scrollableView, 0),
                TabActionLambda(tabGroup, index, scrollableView, 1),
                composer,
                0,
            )
        }
    }
}
