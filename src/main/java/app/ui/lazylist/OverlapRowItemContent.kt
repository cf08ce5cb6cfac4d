package app.ui.lazylist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.cardlist.ListDescriptor
import app.cardlist.ListSectionStyle
import app.component.ComponentListener
import app.flow2.SectionedListController
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.platform.data.state.property.list.OverlapSizeInfo
import resolver.resolveFloat
import resolver.resolveInt

/**
 * Item content of a row whose entries are shifted along [direction],
 * either by a fixed overlap size or by a percentage of the item size.
 */
@Composable
fun OverlapRowItemContent(
    keys: List<*>,
    rowState: ListSectionStyle,
    direction: ZPDirection,
    repository: SectionedListController,
    recomposeKey: Int,
    adapter: ListDescriptor?,
    itemActions: ComponentListener,
    index: Int
) {
    // Every entry of keys must be a String, or this cast throws ClassCastException.
    val key = keys[index] as String
    val spacing = rowState.overlapSize.resolveFloat(0.0f).dp
    val spacingPx = with(LocalDensity.current) { spacing.toPx() }
    // overlapPercent is a whole percent with a default of 0, so 25 becomes a fraction of
    // 0.25 and a missing value means no overlap.
    val overlapFraction = rowState.overlapPercent.resolveInt(0) / 100.0f
    val sizeInfo = rowState.overlapSizeInfo.collectAsState().value
    val modifier: Modifier
    // Only OVERLAP_SIZE takes the spacing-based offset; every other size info, including
    // any new one, takes the percentage branch.
    if (sizeInfo == OverlapSizeInfo.OVERLAP_SIZE) {
        // The offset is rebuilt when direction, spacingPx or index changes.
        val offset = remember(direction, spacingPx, index) { OverlapOffset(direction, spacingPx, index) }
        modifier = Modifier.offset(offset)
    } else {
        // Index is not a key here because the percent layout depends only on direction and
        // fraction.
        val layout = remember(direction, overlapFraction) { PercentOverlapLayout(direction, overlapFraction) }
        modifier = Modifier.layout(layout)
    }
    // Box node holding the item view.
    Box(modifier) {
        // The item is fetched again when repository, key, index or recomposeKey changes.
        // Bumping recomposeKey reloads it even when the key is the same.
        val item = remember(repository, key, index, recomposeKey) { repository.itemsByKey[key] } ?: return@Box
        ListRow(item, adapter, itemActions.engine)
    }
}
