package app.colorpicker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The picker's cursor: a disc of the hsv colour at position, radius dp wide, in a white ring of
 * strokeWidth dp.
 */
internal fun drawColorCursor(scope: DrawScope, hsv: FloatArray, position: Offset, radius: Double, strokeWidth: Double) {
    val radiusPx = with(scope) { radius.dp.toPx() }
    scope.drawCircle(Color.hsv(hsv[0], hsv[1], hsv[2]), radiusPx, position)
    scope.drawCircle(Color.White, radiusPx, position, style = Stroke(with(scope) { strokeWidth.dp.toPx() }))
}
