/*
 * Places a popup next to its anchor. The popup's left edge goes in this order: at the anchor's
 * left edge, then flush with the anchor's right edge, then centred on the anchor. Vertically it
 * goes above the anchor with a gap of x, or else below it with the same gap.
 */
package app.ui2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class AnchorPopupPositionProvider(
    private val x: Int,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowContentSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Start-aligned with the anchor; if that overflows the window, end-aligned, or centred when that goes negative.
        val candidateX1 = anchorBounds.left
        val fits = candidateX1 + popupContentSize.width <= windowContentSize.width
        val posX = if (fits) candidateX1 else {
            // Example: with the anchor at left 10 and width 100, a popup of width 300 and a window
            // of width 200, this is 110-300=-190, so the popup is centred at 10+(100-300)/2=-90.
            val candidateX2 = anchorBounds.right - popupContentSize.width
            if (candidateX2 < 0)
                candidateX1 + (anchorBounds.width - popupContentSize.width) / 2
            else
                candidateX2
        }
        val popupHeight = popupContentSize.height
        val candidateY1 = anchorBounds.top - popupHeight - x
        // Example: with top 300, height 40, popup height 100 and x 8, candidateY1 is 192 and 192
        // is not below -260, so the popup sits above. With top 50 it is -58, which is below -10,
        // so the popup sits at bottom 90+8=98.
        val posY = if (candidateY1 < anchorBounds.height - anchorBounds.top)
            anchorBounds.bottom + x
        else
            candidateY1
        return IntOffset(posX, posY)
    }
}
