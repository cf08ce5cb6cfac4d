/*
 * Each draw pass records the canvas size, renders the saturation/brightness square for hsv[0] into
 * an offscreen bitmap, copies it onto the Compose canvas, and then places the cursor from hsv[1]
 * and hsv[2], writing its offset into cursorState.
 */
package app.colorpicker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp

/**
 * Paints the saturation/brightness panel for the current hue and draws the cursor at the current
 * saturation and brightness.
 */
internal class SatValCanvasDrawer(
    private val sizeState: MutableState<Size>,
    private val hsv: FloatArray,
    private val cursorState: MutableState<Offset>
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
                val size = drawScope.size
                // Written on every draw, so the stored size always matches the last frame drawn.
                sizeState.value = size
                val radius = with(drawScope) { 8.dp.roundToPx() }.toFloat()

                // Sizes are truncated to whole pixels. Bitmap.createBitmap throws
                // IllegalArgumentException if either side is zero, for example before layout gives
                // the panel a size.
                val bitmap = Bitmap.createBitmap(
                    size.width.toInt(),
                    size.height.toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                val width = bitmap.width.toFloat()
                val height = bitmap.height.toFloat()
                val rect = RectF(0f, 0f, width, height)

                // index 0 is the hue, index 1 the saturation, index 2 the brightness
                val satArray = hsv
                // The hue at full saturation and brightness, used as the right-hand end of the
                // horizontal gradient.
                val satColor = Color.HSVToColor(floatArrayOf(satArray.first(), 1f, 1f))
                val mode = Shader.TileMode.CLAMP
                // saturation runs left to right, brightness top to bottom
                val shader1 = LinearGradient(rect.left, rect.top, rect.right, rect.top, Color.WHITE, satColor, mode)
                val shader2 = LinearGradient(rect.left, rect.top, rect.left, rect.bottom, Color.WHITE, Color.BLACK, mode)

                val paint = Paint()
                // MULTIPLY combines the two gradients. The top-left corner is white, the top-right
                // is the pure hue, and the bottom edge is black all along.
                paint.shader = ComposeShader(shader2, shader1, PorterDuff.Mode.MULTIPLY)
                canvas.drawRoundRect(rect, radius, radius, paint)

                val paintCanvas = drawScope.drawContext.canvas.nativeCanvas
                val cursorRect = Rect()
                // roundOut widens the float rect to whole pixels so the bitmap is drawn without
                // clipping its edge.
                rect.roundOut(cursorRect)
                paintCanvas.drawBitmap(bitmap, null, cursorRect, null)

                // Worked example: with width 200 and saturation 0.5, left is 100. With height 100
                // and brightness 0.75, top is 100 - 75 = 25, so full brightness sits at the top.
                val left = rect.width() * satArray[1] + rect.left
                val top = rect.height() - rect.height() * satArray[2] + rect.top
                val cursorOffset = Offset(left, top)
                cursorState.value = cursorOffset
                val position = cursorState.value

                // The cursor is 14 dp in radius with a 2 dp white ring.
                drawColorCursor(drawScope, hsv, position, 14.0, 2.0)
    }
}
