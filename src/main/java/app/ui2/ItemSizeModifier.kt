package app.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.screen2.ItemSizeSwitch
import app.ui.binding.ItemSize
import app.ui.binding.SizeState
import app.ui.binding.SpacingModel
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.ZPAlignment
import com.zoho.desk.platform.proto.ui.item.ZPSize

/**
 * An item's size as its holder's size states hold it (a size's type read from its
 * type state, else from its bound type, wrapContent by default): width and height stretched to the parent
 * or a static value in dp (wrapContent adds nothing), then its min/max width and height bounds where they are
 * static values. Followed, so a bound size's change redraws the item.
 */
@Composable
fun sizedModifier(modifier: Modifier, size: ItemSize?): Modifier {
    if (size == null) return modifier
    var result = dimension(dimension(modifier, size.width, true), size.height, false)
    val minWidth = bound(size.minWidth)
    val minHeight = bound(size.minHeight)
    val maxWidth = bound(size.maxWidth)
    val maxHeight = bound(size.maxHeight)
    if (minWidth != null || minHeight != null || maxWidth != null || maxHeight != null) {
        result = result.sizeIn(minWidth ?: Dp.Unspecified, minHeight ?: Dp.Unspecified, maxWidth ?: Dp.Unspecified, maxHeight ?: Dp.Unspecified)
    }
    return result
}

/** A size's type (its type state first, then its bound type; wrapContent when neither gives one). */
@Composable
private fun type(state: SizeState): ZPSize.ZPItemSizeType =
    state.valueState.value ?: state.typeBinding.observed()?.intValue?.let { ZPSize.ZPItemSizeType.fromValue(it) }
        ?: ZPSize.ZPItemSizeType.wrapContent

/** A size's value in dp; null when it holds no number. */
@Composable
private fun value(state: SizeState): Float? =
    state.valueBinding.observed()?.let { it.floatValue ?: it.doubleValue?.toFloat() ?: it.intValue?.toFloat() }

/** One dimension of an item's size: a static value in dp, stretched to the parent, else wrapped. */
@Composable
private fun dimension(modifier: Modifier, state: SizeState, width: Boolean): Modifier {
    val type = type(state)
    val value = value(state)
    return when {
        // ItemSizeSwitch: stretchToParent 1, staticValue 2
        ItemSizeSwitch.`$SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPSize$ZPItemSizeType`[type.ordinal] == 2 && value != null ->
            if (width) modifier.width(value.dp) else modifier.height(value.dp)
        ItemSizeSwitch.`$SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPSize$ZPItemSizeType`[type.ordinal] == 1 ->
            if (width) modifier.fillMaxWidth() else modifier.fillMaxHeight()
        else -> modifier
    }
}

/** A min/max bound in dp: only a static value bounds (ItemSizeTypeSwitchMap: staticValue 1). */
@Composable
private fun bound(state: SizeState): Dp? =
    if (ItemSizeTypeSwitchMap.`$SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPSize$ZPItemSizeType`[type(state).ordinal] == 1) value(state)?.dp else null

/** A bound number (a spacing side, a weight) as it is now; null when it holds none. */
@Composable
private fun number(param: ParamValue?): Float? =
    param.observed()?.let { it.floatValue ?: it.doubleValue?.toFloat() ?: it.intValue?.toFloat() }

/** A spacing's four sides in dp as padding (a side without a value is 0). */
@Composable
private fun spacing(modifier: Modifier, spacing: SpacingModel): Modifier =
    modifier.padding(start = (number(spacing.start) ?: 0f).dp, top = (number(spacing.top) ?: 0f).dp,
        end = (number(spacing.end) ?: 0f).dp, bottom = (number(spacing.bottom) ?: 0f).dp)

/**
 * An item's place in its parent: its margin as outer padding, its weight inside an h/v stack (only when above 0, filling its share)
 * and its position inside a z-stack, mapped to the box alignment by the position's name.
 */
@Composable
fun placedModifier(modifier: Modifier, size: ItemSize?, scope: Any?): Modifier {
    if (size == null) return modifier
    var result = spacing(modifier, size.margin)
    val weight = number(size.weight)?.takeIf { it > 0f }
    if (weight != null && scope is RowScope) result = with(scope) { result.weight(weight, true) }
    if (weight != null && scope is ColumnScope) result = with(scope) { result.weight(weight, true) }
    val position = size.position.observed()?.intValue?.let { ZPAlignment.fromValue(it) }
    if (scope is BoxScope && position != null) {
        val alignment = when (position) {
            ZPAlignment.topLeft -> Alignment.TopStart
            ZPAlignment.topCenter -> Alignment.TopCenter
            ZPAlignment.topRight -> Alignment.TopEnd
            ZPAlignment.centerLeft -> Alignment.CenterStart
            ZPAlignment.center -> Alignment.Center
            ZPAlignment.centerRight -> Alignment.CenterEnd
            ZPAlignment.bottomLeft -> Alignment.BottomStart
            ZPAlignment.bottomCenter -> Alignment.BottomCenter
            ZPAlignment.bottomRight -> Alignment.BottomEnd
        }
        result = with(scope) { result.align(alignment) }
    }
    return result
}

/** An item's padding: inner padding, after its holder's background, border and gestures (or on the outer modifier of a drawer without them). */
@Composable
internal fun paddedModifier(modifier: Modifier, size: ItemSize?): Modifier =
    if (size == null) modifier else spacing(modifier, size.padding)
