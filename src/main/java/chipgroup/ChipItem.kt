package chipgroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import app.cardlist.ListScreenContent
import app.cardlist.ListDescriptor
import app.flow2.SectionedListController
import app.ui.lazylist.ListRow
import app.component.ComponentListener

/**
 * One chip: the row at [row] of [section] drawn through its pattern (the adapter [itemStyle] holds) with
 * the row's values in scope, keyed by its item key and the group's reload [index] so a reloaded row is
 * drawn anew.
 */
@Composable
fun ChipItem(
    itemKey: String,
    chips: SectionedListController,
    section: Int,
    row: Int,
    itemStyle: Any?,
    position: Int,
    index: Int,
    chipView: ListScreenContent,
    componentListener: ComponentListener
) {
    val record = chips.sections.getOrNull(section)?.items?.getOrNull(row) ?: return
    key(itemKey, index) {
        ListRow(record, itemStyle as ListDescriptor?, componentListener.engine)
    }
}
