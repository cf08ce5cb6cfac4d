package chipgroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.cardlist.ListScreenContent
import app.navigation.ChipItems
import app.component.ComponentData
import resolver.resolveFloat

/**
 * The chips of a chip group in a flow: in rows when [horizontal], else in columns, at most [maxItems] a
 * line (the chip property's main-axis count), the property's item spacing between chips and line spacing
 * between lines, aligned as the group's alignment says. [itemTotal] chips are announced as one collection;
 * the chips are drawn again on each reload ([reloadCount]).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipFlow(
    modifier: Modifier,
    itemTotal: Int,
    maxItems: Int,
    chipView: ListScreenContent,
    verticalAlignment: Alignment.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    data: ComponentData,
    reloadCount: MutableIntState,
    horizontal: Boolean
) {
    val style = chipView.spacingStyle
    val itemSpacing = style.itemSpacing.resolveFloat().dp
    val lineSpacing = style.lineSpacing.resolveFloat().dp
    val perLine = maxItems.coerceAtLeast(1)
    val flowModifier = modifier.semantics {
        collectionInfo = if (horizontal) CollectionInfo(-1, perLine) else CollectionInfo(perLine, -1)
    }
    val reload = reloadCount.intValue
    if (horizontal) {
        FlowRow(
            flowModifier,
            horizontalArrangement = Arrangement.spacedBy(itemSpacing, horizontalAlignment),
            verticalArrangement = Arrangement.spacedBy(lineSpacing, verticalAlignment),
            maxItemsInEachRow = perLine
        ) {
            if (itemTotal > 0) ChipItems(chipView, data.listener, reload)
        }
    } else {
        FlowColumn(
            flowModifier,
            verticalArrangement = Arrangement.spacedBy(itemSpacing, verticalAlignment),
            horizontalArrangement = Arrangement.spacedBy(lineSpacing, horizontalAlignment),
            maxItemsInEachColumn = perLine
        ) {
            if (itemTotal > 0) ChipItems(chipView, data.listener, reload)
        }
    }
}
