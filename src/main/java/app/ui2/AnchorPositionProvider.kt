/*
 * Places a popup at the anchor's left edge. It goes directly below the anchor when the anchor's
 * top lies in the upper half of the window, and directly above it otherwise. The first call that
 * finds the shared anchor state unspecified stores a Dp value there, and later calls leave it as
 * it is.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class AnchorPositionProvider(
    val anchorState: MutableState<Dp>,
    val density: Density,
    val offset: Float,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupSize: IntSize
    ): IntOffset {
        val anchorTop: Int = anchorBounds.top
        val anchorLeft: Int = anchorBounds.left
        // Anchors in the upper half of the window open the popup below, the others above.
        if (anchorTop < windowSize.height / 2.0f) {
            val popupOffset = IntOffset(anchorLeft, anchorBounds.bottom)
            // y adds the anchor height to its bottom edge; with offset 500, bottom 300 and height
            // 40 px, y is 340 and 160 px is stored as Dp.
            val y = anchorBounds.height + popupOffset.y
            if (anchorState.value == Dp.Unspecified) anchorState.value = density.run {
                (offset - y).toDp()
            }
            return popupOffset
        }
        // The popup's bottom edge meets the anchor's top.
        val popupOffset = IntOffset(anchorLeft, anchorTop - popupSize.height)
        if (anchorState.value == Dp.Unspecified) anchorState.value = density.run {
            (anchorTop - anchorBounds.height).toDp()
        }
        return popupOffset
    }
}
