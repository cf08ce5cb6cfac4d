package app.ui2

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.binding.ItemSize
import app.ui.binding.SizeState
import com.zoho.desk.platform.proto.ui.item.ZPSize

/**
 * An item's size as its holder's size states hold it (written: the first commit reads a size's type from its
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
        type == ZPSize.ZPItemSizeType.staticValue && value != null ->
            if (width) modifier.width(value.dp) else modifier.height(value.dp)
        type == ZPSize.ZPItemSizeType.stretchToParent ->
            if (width) modifier.fillMaxWidth() else modifier.fillMaxHeight()
        else -> modifier
    }
}

/** A min/max bound in dp: only a static value bounds. */
@Composable
private fun bound(state: SizeState): Dp? =
    if (type(state) == ZPSize.ZPItemSizeType.staticValue) value(state)?.dp else null
