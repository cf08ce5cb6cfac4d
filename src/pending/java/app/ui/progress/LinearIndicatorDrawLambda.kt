package app.ui.progress

import com.squareup.wire.o_2
import com.zoho.desk.conversation.chat.adapter.a_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.size.Size2
import graphics.BrushSpec
import unit.Dp

class LinearIndicatorDrawLambda(
    val `$strokeCap`: Int,
    val `$trackBrush`: BrushSpec,
    val `$progress`: Float,
    val `$progressBrush`: BrushSpec,
) : (DrawScope) -> Unit {
    override fun invoke(`$this$Canvas`: DrawScope) {
        val strokeWidthFloat = if (Dp.equals(0.0f, 0.0f)) Size2.height(`$this$Canvas`.size) else `$this$Canvas`.toPx(0.0f)
        val availableWidth = Size2.length(`$this$Canvas`.size)
        // A non-zero cap insets both ends by half the stroke width.
        val inset = if (`$strokeCap` == 0) 0.0f else strokeWidthFloat / 2.0f
        val trackStart = o_2.e(inset, Size2.height(`$this$Canvas`.size) / 2.0f)
        val trackEnd = o_2.e(availableWidth - inset, Size2.height(`$this$Canvas`.size) / 2.0f)
        a_2.k(`$this$Canvas`, `$trackBrush`, trackStart, trackEnd, strokeWidthFloat, `$strokeCap`, 0.0f, 480)
        // Zero or negative progress draws only the track.
        if (!(`$progress` <= 0.0f)) {
            val progressStart = o_2.e(inset, Size2.height(`$this$Canvas`.size) / 2.0f)
            // The end is clamped to the inset and the width less the inset. For example, width 100
            // and inset 4 give 46 at progress 0.5, while progress 1.2 gives 116, which is clamped
            // to 96.
            val sliceEnd = o_2.e((`$progress` * availableWidth - inset).coerceIn(inset, availableWidth - inset), Size2.height(`$this$Canvas`.size) / 2.0f)
            a_2.k(`$this$Canvas`, `$progressBrush`, progressStart, sliceEnd, strokeWidthFloat, `$strokeCap`, 0.0f, 480)
        }
    }
}
