package app.ui2

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import com.zoho.desk.platform.proto.ui.item.ZPDirection

/**
 * The dash pattern DividerDrawLambda draws a dash separator's line with (from its calls: the cap, the
 * direction, the dash's width and height and the gap, in pixels). A dash runs along the line for its height when
 * the line is vertical, for its width otherwise; a round cap adds half the stroke (the dash's other side) at each
 * end, so that much is taken from the dash and given to the gap, and a dash keeps its length.
 */
fun dividerPathEffect(cap: StrokeCap, direction: ZPDirection, width: Float, height: Float, gap: Float): PathEffect {
    val along = if (direction == ZPDirection.vertical) height else width
    val ends = if (cap == StrokeCap.Round) (if (direction == ZPDirection.vertical) width else height) else 0f
    return PathEffect.dashPathEffect(floatArrayOf((along - ends).coerceAtLeast(0f), gap + ends))
}
