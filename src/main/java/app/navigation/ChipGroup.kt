/*
 * Lays out a chip list from a list screen, as a row or a column of chips. ChipItems walks every
 * section and row of the screen and emits one ChipItem per row, each with a position that keeps
 * counting across sections. ChipGroup builds the chip modifier from the list inset and an optional
 * scroll along the chip direction, and turns the single alignment value into a horizontal and a
 * vertical alignment. It also keeps a reload counter, tied to data.id, that goes up each time a
 * new screen arrives. The counter drives the item total, which then goes with the counter into
 * ChipFlow.
 */
package app.navigation

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cardlist.ListScreenContent
import app.maps.ui.CounterRefresher
import chipgroup.ChipFlow
import chipgroup.ChipItem
import com.zoho.desk.platform.proto.ui.item.ZPChipViewProperty.ZPChipViewAlignment
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import app.component.ComponentData
import app.component.ComponentListener
import inset.paddingValuesOf
import layouts.DirectionalLayout
import layouts.ScrollEventObserver
import resolver.resolveBoolean
import resolver.resolveInt

// The chip group: a chip list item drawn from its chip binding (ChipViewBinding, ChipViewBinder).

@Composable
fun ChipItems(chipView: ListScreenContent, componentListener: ComponentListener, index: Int) {
  val chips = chipView.screen
  val sectionCount = chips.sections.size
  val chipItem: @Composable (String, Int, Int, Any?, Int) -> Unit = { itemKey, section, row, itemStyle, position ->
    ChipItem(itemKey, chips, section, row, itemStyle, position, index, chipView, componentListener)
  }
  // Position counts the chips over all sections
  var position = 0
  for (section in 0 until sectionCount) {
    val itemCount = chips.getSectionItemCount(section)
    // Keys are built for the whole section before any chip is emitted. A row without a key gets
    // "section-row", so section 1, row 2 becomes "1-2".
    val keys = (0 until itemCount).map { row ->
      chips.getItemKey(section, row) ?: "$section-$row"
    }
    for (row in 0 until itemCount) {
      // Every chip gets the list's descriptor as its style. For sections with 3 and 2 items,
      // positions run 0 to 4, and the second section's first chip is at position 3.
      chipItem(keys[row], section, row, chipView.descriptor, position)
      position++
    }
  }
}

@Composable
fun ChipGroup(key: String, modifier: Modifier, data: ComponentData, chipView: ListScreenContent) {
  val paddedModifier = modifier.padding(paddingValuesOf(chipView.spacingStyle.listInset))
  // A direction value that fromValue cannot map falls back to vertical.
  val direction = ZPDirection.fromValue(chipView.spacingStyle.direction.resolveInt()) ?: ZPDirection.vertical
  val scrollState = rememberScrollState()
  val scrollSetting = chipView.spacingStyle.scrollStyle.scrollEnabled
  val scrollProperty = data.item.listView?.chipView?.property_?.scrollProperty
  // When no scroll setting resolves, the default is whether the item carries a scrollProperty. So
  // with neither present, the chips do not scroll.
  val scrollEnabled = scrollSetting.resolveBoolean(scrollProperty != null)
  val chipModifier = if (scrollEnabled) {
    val scrollConfig = chipView.spacingStyle.scrollStyle
    // Scrolling follows the chip direction
    val scrollModifier = if (direction == ZPDirection.vertical) {
      // The enabled flag resolves the same setting again, with true as the default. The scroll is
      // chained after the padding, so the inset stays outside the scrolling area.
      Modifier.verticalScroll(scrollState, scrollConfig.scrollEnabled.resolveBoolean(true))
    } else {
      Modifier.horizontalScroll(scrollState, scrollConfig.scrollEnabled.resolveBoolean(true))
    }
    paddedModifier.then(scrollModifier)
  } else {
    paddedModifier
  }
  val alignment = ZPChipViewAlignment.fromValue(chipView.spacingStyle.alignment.resolveInt())
  // Each axis only uses the values that belong to it, and center applies to both. For example,
  // bottom gives Start horizontally and Bottom vertically, and end gives End and Top.
  val horizontalAlignment = when (alignment) {
    ZPChipViewAlignment.start -> Alignment.Start
    ZPChipViewAlignment.center -> Alignment.CenterHorizontally
    ZPChipViewAlignment.end -> Alignment.End
    else -> Alignment.Start
  }
  val verticalAlignment = when (alignment) {
    ZPChipViewAlignment.center -> Alignment.CenterVertically
    ZPChipViewAlignment.top -> Alignment.Top
    ZPChipViewAlignment.bottom -> Alignment.Bottom
    else -> Alignment.Top
  }
  // The counter starts again at 0 whenever data.id changes.
  val reloadCount = remember(data.id) { mutableIntStateOf(0) }
  val reloadHandler = remember(reloadCount) { CounterRefresher(reloadCount) }
  // The scroll callbacks below read the screen through this state, so they see the latest chip
  // list without the observer being recreated.
  val updatedChips = rememberUpdatedState(chipView.screen)
  ScrollEventObserver(
    data.scrollEvents,
    scrollState,
    key,
    { updatedChips.value.sections.isNotEmpty() },
    { section, offset -> updatedChips.value.updateVisiblePages(section, offset) }
  )
  // A new chip list is counted as a reload and gets the handler
  remember(chipView.screen, reloadHandler) {
    // This block runs on first composition and again whenever the screen or the handler changes.
    // Raising the counter makes itemTotal recompute, and ChipFlow receives the new counter.
    reloadCount.intValue++
    updatedChips.value.view = reloadHandler
  }
  // The total is the sum of all section item counts, for example 3 + 2 = 5. It is recomputed only
  // when the counter changes, not on every recomposition.
  val itemTotal = remember(reloadCount.intValue) {
    (0 until updatedChips.value.sections.size).sumOf { updatedChips.value.getSectionItemCount(it) }
  }
  // The spacing value is passed on as the maximum item count. If it does not resolve,
  // Int.MAX_VALUE leaves the count uncapped.
  val maxItems = chipView.spacingStyle.spacing.resolveInt(Int.MAX_VALUE)
  // The row and column lambdas pass the same arguments and differ only in the horizontal flag.
  DirectionalLayout(
    false,
    direction,
    rowContent = {
      ChipFlow(chipModifier, itemTotal, maxItems, chipView, verticalAlignment, horizontalAlignment, data, reloadCount, horizontal = true)
    },
    columnContent = {
      ChipFlow(chipModifier, itemTotal, maxItems, chipView, verticalAlignment, horizontalAlignment, data, reloadCount, horizontal = false)
    }
  )
}
