package app.ui.lazylist

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import kotlin.math.roundToInt

/**
 * An overlap list entry's offset by a fixed overlap size: the entry at [index] moves back along
 * [direction] by [spacingPx] for each entry before it, so each one overlaps the one before by that size.
 */
class OverlapOffset(
    private val direction: ZPDirection,
    private val spacingPx: Float,
    private val index: Int
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val shift = -(spacingPx * index).roundToInt()
        return if (direction == ZPDirection.horizontal) IntOffset(shift, 0) else IntOffset(0, shift)
    }
}
