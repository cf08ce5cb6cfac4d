package app.ui.progress

import animation.AnimatedFloat
import bounds.ActionFactory
import com.squareup.wire.o_2
import com.zoho.desk.conversation.chat.adapter.a_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawscope.StrokeStyle
import geometry.Offset2
import app.size.Size2
import graphics.BrushSpec
import graphics.PathFactory
import scope.DrawContexts
import app.shared.MiscUtils
import androidx.compose.ui.graphics.drawscope.DrawTransform

class AnimatedCircularDrawLambda(
    val `$strokeWidth`: Float,
    val `$trackBrush`: BrushSpec,
    val `$rotationAnimatable`: AnimatedFloat,
    val `$progressBrush`: BrushSpec,
    val `$strokeCap`: Int,
    val `$firstLineHeadAnimatable`: AnimatedFloat,
    val `$firstLineTailAnimatable`: AnimatedFloat,
) : (DrawScope) -> Unit {
    override fun invoke(`$this$Canvas`: DrawScope) {
        val strokeWidthPx = `$this$Canvas`.toPx(`$strokeWidth`)
        val diameter = Size2.width(`$this$Canvas`.size)
        val topLeft = o_2.e(
            (Size2.length(`$this$Canvas`.size) - diameter + strokeWidthPx) / 2.0f,
            (Size2.height(`$this$Canvas`.size) - diameter + strokeWidthPx) / 2.0f,
        )
        // The arc is the canvas width less one stroke, e.g. a 40px width with a 4px stroke gives a
        // 36px arc.
        val arcSize = diameter - strokeWidthPx
        val size = MiscUtils.packFloats(arcSize, arcSize)
        val path = PathFactory.create()
        val actualTopLeft = o_2.e(diameter / 2.0f - strokeWidthPx / 2.0f, diameter / 2.0f - strokeWidthPx / 2.0f)
        val actualSize = MiscUtils.packFloats(arcSize, arcSize)
        val rect = ActionFactory.toRect(Offset2.plus(`$this$Canvas`.center, actualTopLeft), actualSize)
        path.addArc(
            rect,
            0f,
            360f,
        )
        // The track stroke has no cap; only the progress arc uses the configured cap.
        val stroke = StrokeStyle(
            width = strokeWidthPx,
        )
        a_2.m(`$this$Canvas`, path, `$trackBrush`, 0f, stroke, 52)
        // The animatable states are read when drawing, so each draw uses their current values.
        val rotationProgress = (`$rotationAnimatable`.state.value as Number).toFloat()
        val pivot = `$this$Canvas`.center
        // Rotate the canvas around the center for the progress arc, then restore its previous state.
        val drawContext = `$this$Canvas`.drawContext
        // The size is captured before save so the restore can put it back after rotating.
        val previousSize = drawContext.size
        drawContext.canvas.save()
        // The finally block restores the canvas even if drawArc throws, so the rotation does not
        // carry into later drawing.
        try {
            (drawContext.transform as DrawTransform).rotate(rotationProgress, pivot)
            // The arc is drawn in the rotated frame, so its angles are offset by the current
            // rotation.
            `$this$Canvas`.drawArc(
                `$progressBrush`,
                (`$firstLineHeadAnimatable`.state.value as Number).toFloat(),
                (`$firstLineTailAnimatable`.state.value as Number).toFloat(),
                topLeft,
                size,
                1f,
                StrokeStyle(
                    width = strokeWidthPx,
                    cap = `$strokeCap`,
                ),
                null,
                3,
            )
        } finally {
            DrawContexts.restore(drawContext, previousSize)
        }
    }
}
