package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import app.ui.binding.DashSeparatorBase
import app.ui.binding.DotSeparatorData
import app.ui.binding.ViewStyleSource
import app.ui.callbacks.ParamValue
import app.ui.components.PathDotsDrawLambda
import app.ui.components.ShadowDrawLambda

/** A bound number in dp (0 when unset). */
@Composable
private fun ParamValue?.dpValue(): Float = observed()?.let { it.floatValue ?: it.doubleValue?.toFloat() ?: it.intValue?.toFloat() } ?: 0f

/**
 * The style's border drawn over the item, along
 * the item's outline rounded by the style's corner radii: a dash border through
 * ShadowDrawLambda (its dashes the dash's height thick and its width long, its gap apart, rounded ends when
 * the dash's edge is rounded), a dot border through PathDotsDrawLambda (dots of its size, its gap apart), in
 * the border's colour. A border with no thickness or dot size, and a line border, draw nothing here.
 */
@Composable
internal fun styleBorder(modifier: Modifier, style: ViewStyleSource): Modifier {
    val corners = style.cornerRadius
    val topLeft = corners?.topLeft.dpValue()
    val topRight = corners?.topRight.dpValue()
    val bottomRight = corners?.bottomRight.dpValue()
    val bottomLeft = corners?.bottomLeft.dpValue()
    val draw: ((androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit)? = when (val border = style.borderStyle) {
        is DashSeparatorBase -> {
            val thickness = border.getDashHeightState().dpValue()
            val color = border.getColorState().observed().color()
            if (thickness <= 0f || color == null) null
            else ShadowDrawLambda(thickness, border.getDashWidthState().dpValue(), border.getDashGapState().dpValue(),
                border.getRoundedEdgeState().observed()?.boolValue == true, color, topLeft, topRight, bottomRight, bottomLeft)
        }
        is DotSeparatorData -> {
            val size = border.dotSize.dpValue()
            val color = border.color.observed().color()
            if (size <= 0f || color == null) null
            else PathDotsDrawLambda(size, border.dotGap.dpValue(), topLeft, topRight, bottomRight, bottomLeft, color)
        }
        else -> null
    }
    return if (draw == null) modifier else modifier.drawWithContent { drawContent(); draw(this) }
}
