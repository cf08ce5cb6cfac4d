/*
 * Builds one TabItem per entry of the item list and passes each, with its index, to sharedContent.
 * Each TabItem is remembered per position and rebuilt only when that position's selected status or
 * screenId changes. Other inputs are read only during a rebuild.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.zoho.desk.platform.proto.ui.item.ZPItem
import app.flow2.ItemList
import app.screen.ScreenState
import app.screen.TabItem

@Composable
internal fun TabListContent(
    tabCount: MutableIntState,
    itemCount: ItemList,
    selectedIndex: Int,
    screenId: Boolean,
    sharedContent: @Composable (Int, TabItem) -> Unit,
    horizontalScroll: ScreenState,
    verticalScroll: ZPItem,
    onItemClick: (Int) -> Unit
) {
    // The whole list is composed again whenever the counter changes
    key(tabCount.intValue) {
        for (index in itemCount.items.indices) {
            // Moving the selection from 0 to 2 rebuilds items 0 and 2 only; item 1 keeps its
            // cached TabItem and click lambda.
            val item = remember(selectedIndex == index, screenId) {
                TabItem(
                    itemCount,
                    horizontalScroll,
                    selectedIndex == index,
                    screenId,
                    verticalScroll,
                    itemCount.items[index].dataPool,
                    { onItemClick(index) }
                )
            }
            sharedContent(
                index,
                item
            )
        }
    }
}
