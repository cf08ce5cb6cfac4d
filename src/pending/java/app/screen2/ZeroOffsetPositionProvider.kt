package app.screen2

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import app.ui.PositionProvider

/**
 * Always returns 0L, whatever the anchor bounds, window size, layout direction or popup size.
 */
internal class ZeroOffsetPositionProvider : PositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long = 0L
}
