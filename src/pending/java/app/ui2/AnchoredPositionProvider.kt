/*
 * Computes a popup's position from its anchor and, on the first call only, stores a DpValue for
 * the vertical space in state. Positions and sizes are packed Longs with x in the high 32 bits and
 * y in the low 32 bits. The window and popup heights are therefore read from their low halves. The
 * upper-half branch adds the viewport offsets and a top padding to the anchor's corner.
 */
package app.ui2

import androidx.compose.ui.unit.LayoutDirection

import geometry.OffsetPacking
import popup.PopupAnchorState
import positioning.PositionProvider
import runtime.LocalValue
import app.ui.binding.StateHolder
import theme.ThemeLocals
import units.DpValue
import units.PixelRect
import units.ScreenDensity

class AnchoredPositionProvider(
    val viewportPixels: PopupAnchorState,
    val density: ScreenDensity,
    val state: StateHolder,
    val verticalPaddingPx: Float
) : PositionProvider {
    // Places the popup below the anchor when the anchor is in the upper half of the window, else above it.
    // The first time, the available height is stored in the state.
    override fun calculatePosition(anchorBounds: PixelRect, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long {
        val firstY = anchorBounds.top
        val firstX = anchorBounds.left

        // Low 32 bits of windowSize are the height, e.g. a height of 2000 sets the split at 1000f,
        // so an anchor top of 400 takes this branch.
        if (firstY < (windowSize and 4294967295L).toInt() / 2.0f) {
            val viewportBounds = this.viewportPixels
            val offsetX = viewportBounds.offsetX.currentValue()
            // viewport offsets are multiplied by the density value and truncated to Int before
            // packing.
            val x = (density.densityValue() * offsetX).toInt()
            val offsetY = viewportBounds.offsetY.currentValue()
            val offset = OffsetPacking.pack(x, (density.densityValue() * offsetY).toInt())

            val nextX = (offset shr 32).toInt() + firstX
            val nextY2 = (offset and 4294967295L).toInt() + firstY

            val configuredPadding: Float? = viewportBounds.config.verticalOffset
            val topContainerPadding: Float
            if (configuredPadding != null) {
                topContainerPadding = configuredPadding
            } else {
                val localValue: LocalValue = ThemeLocals.defaultLocal
                // With no configured verticalOffset, the top padding is 20 dp converted to pixels.
                topContainerPadding = density.dpToPx(20)
            }
            val resultOffset = OffsetPacking.pack(nextX, nextY2 + topContainerPadding.toInt())

            // Anchor height plus the padded y, e.g. height 48 and y 420 give 468.
            val cumulativeHeight = anchorBounds.height() + (resultOffset and 4294967295L).toInt()

            // A NaN value marks the state as unset, so it is written once and later layouts leave
            // it alone.
            if (DpValue.same((state.value as DpValue).value, Float.NaN)) {
                // Stored height is verticalPaddingPx minus cumulativeHeight in dp, e.g. 1800 − 468
                // = 1332 px before conversion.
                state.value = DpValue(density.pxToDp(verticalPaddingPx - cumulativeHeight))
            }
            return resultOffset
        }
        // x stays at the anchor's left; y is the anchor's top minus the popup height, so the
        // popup's bottom edge meets the anchor's top.
        val result = OffsetPacking.pack(
            firstX,
            firstY - (popupContentSize and 4294967295L).toInt()
        )
        if (DpValue.same((state.value as DpValue).value, Float.NaN)) {
            // Records anchor top minus anchor height, converted to dp, under the same once-only
            // NaN check.
            state.value = DpValue(density.intPxToDp(firstY - anchorBounds.height()))
        }
        return result
    }
}
