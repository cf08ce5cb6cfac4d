package app.ui.progress

import bounds.ActionFactory
import com.squareup.wire.o_2
import com.zoho.desk.conversation.chat.adapter.a_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawscope.StrokeStyle
import geometry.Offset2
import app.size.Size2
import graphics.BrushSpec
import graphics.PathFactory
import app.shared.MiscUtils

class CircularIndicatorDrawLambda(
    val `$strokeWidth`: Float,
    val `$progress`: Float,
    val `$trackBrush`: BrushSpec,
    val `$progressBrush`: BrushSpec,
    val `$strokeCap`: Int,
) : (DrawScope) -> Unit {
    override fun invoke(`$this$Canvas`: DrawScope) {
        // The diameter is the canvas width less one stroke, e.g. a 48px width with a 4px stroke
        // gives a 44px diameter and a 22px radius.
        val stroke = `$this$Canvas`.toPx(`$strokeWidth`)
        val diameter = Size2.width(`$this$Canvas`.size) - stroke
        val radius = diameter / 2
        val path = PathFactory.create()
        path.addArc(
            ActionFactory.toRect(Offset2.plus(`$this$Canvas`.center, o_2.e(radius, radius)), MiscUtils.packFloats(diameter, diameter)),
            0f,
            360f,
        )
        val trackStrokeStyle = StrokeStyle(
            width = stroke,
        )
        // Progress 1 sweeps the full 360 degrees, and 0.25 sweeps 90.
        val progressSweep = `$progress` * 360f
        a_2.m(`$this$Canvas`, path, `$trackBrush`, 0f, trackStrokeStyle, 52)
        // Zero or negative progress leaves only the track. A NaN progress still reaches the
        // progress arc, because the negated test is true.
        if (!(`$progress` <= 0f)) {
            val progressPath = PathFactory.create()
            progressPath.addArc(
                ActionFactory.toRect(Offset2.plus(`$this$Canvas`.center, o_2.e(radius, radius)), MiscUtils.packFloats(diameter, diameter)),
                -90f,
                progressSweep,
            )
            val progressStrokeStyle = StrokeStyle(
                width = stroke,
                cap = `$strokeCap`,
            )
            a_2.m(`$this$Canvas`, progressPath, `$progressBrush`, 0f, progressStrokeStyle, 52)
        }
    }
}
