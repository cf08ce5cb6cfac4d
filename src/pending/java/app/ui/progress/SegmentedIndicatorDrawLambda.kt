package app.ui.progress

import animation.AnimatedFloat
import com.squareup.wire.o_2
import com.zoho.desk.conversation.chat.adapter.a_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.size.Size2
import graphics.BrushSpec
import unit.Dp

class SegmentedIndicatorDrawLambda(
    val `$strokeCap`: Int,
    val `$trackBrush`: BrushSpec,
    val `$startFractionState`: AnimatedFloat,
    val `$endFractionState`: AnimatedFloat,
    val `$progressBrush`: BrushSpec,
    val `$startFractionState2`: AnimatedFloat,
    val `$endFractionState2`: AnimatedFloat,
) : (DrawScope) -> Unit {
    override fun invoke(`$this$Canvas`: DrawScope) {
        val strokeWidthFloat = if (Dp.equals(0.0f, 0.0f)) Size2.height(`$this$Canvas`.size) else `$this$Canvas`.toPx(0.0f)
        // With strokeCap 0 the track spans the full width. Any other cap insets both ends by half
        // the stroke width, e.g. 4px for an 8px stroke.
        val halfStroke = if (`$strokeCap` == 0) 0.0f else strokeWidthFloat / 2.0f
        val trackStartOffset = o_2.e(halfStroke, Size2.height(`$this$Canvas`.size) / 2.0f)
        val trackEndOffset = o_2.e(Size2.length(`$this$Canvas`.size) - halfStroke, Size2.height(`$this$Canvas`.size) / 2.0f)
        a_2.k(`$this$Canvas`, `$trackBrush`, trackStartOffset, trackEndOffset, strokeWidthFloat, `$strokeCap`, 0.0f, 480)
        val startFractionSegment1 = (`$startFractionState`.state.value as Number).toFloat()
        val endFractionSegment1 = (`$endFractionState`.state.value as Number).toFloat()
        // The two segments are drawn in order over the same track. Where they overlap, the second
        // is painted on top of the first.
        drawSegment(`$strokeCap`, strokeWidthFloat, `$this$Canvas`, `$progressBrush`, startFractionSegment1, endFractionSegment1)
        val startFractionSegment2 = (`$startFractionState2`.state.value as Number).toFloat()
        val endFractionSegment2 = (`$endFractionState2`.state.value as Number).toFloat()
        drawSegment(`$strokeCap`, strokeWidthFloat, `$this$Canvas`, `$progressBrush`, startFractionSegment2, endFractionSegment2)
    }

    companion object {
        @JvmStatic
        fun drawSegment(strokeCap: Int, strokeWidthFloat: Float, drawScope: DrawScope, progressBrush: BrushSpec, startFraction: Float, endFraction: Float) {
            val halfStroke = if (strokeCap == 0) 0.0f else strokeWidthFloat / 2.0f
            val actualStart = (Size2.length(drawScope.size) + halfStroke) * startFraction
            // With a non-zero cap, the start stays at least half a stroke from the left edge.
            val point1 = if (strokeCap == 0) actualStart else actualStart.coerceAtLeast(strokeWidthFloat / 2.0f)
            val point2 = (Size2.length(drawScope.size) - halfStroke) * endFraction
            // An empty or reversed segment draws nothing.
            if (point2 > point1) {
                val startOffset = o_2.e(point1, Size2.height(drawScope.size) / 2.0f)
                val endOffset = o_2.e(point2, Size2.height(drawScope.size) / 2.0f)
                a_2.k(drawScope, progressBrush, startOffset, endOffset, strokeWidthFloat, strokeCap, 0.0f, 480)
            }
        }
    }
}
