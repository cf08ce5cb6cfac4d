/*
 * Draws a horizontal hue gradient into a new bitmap sized to the canvas, copies it onto the canvas
 * and draws a cursor over it. Each draw also publishes the canvas size to shared state. It then
 * resets the shared offset's x to the column whose hue is nearest the given hue. Only the size
 * update happens while either dimension is zero.
 */
package app.colorpicker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import kotlin.math.abs

internal class HueBarCanvasDrawer(
    private val canvasSizeState: MutableState<Size>,
    private val hue: Float,
    private val offsetState: MutableState<Offset>,
    private val hsvColors: FloatArray
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {

        // This is written before the size check, so readers of this state also see a zero size.
        canvasSizeState.value = scope.size

        val canvasWidth = scope.size

        val widthPx: Size? =
            canvasWidth.takeIf {
                canvasWidth.width != 0f &&
                        canvasWidth.height != 0f
            }

        if (widthPx != null) {

            val heightPx = widthPx

            val bitmap = Bitmap.createBitmap(
                heightPx.width.toInt(),
                heightPx.height.toInt(),
                Bitmap.Config.ARGB_8888
            )

            val bitmapCanvas = Canvas(bitmap)

            val rect = RectF(
                0f,
                0f,
                bitmap.width.toFloat(),
                bitmap.height.toFloat()
            )

            val pictureWidth = rect.width().toInt()

            val hueColors = IntArray(pictureWidth)

            var hueValue = 0f
            var nearest = Float.MAX_VALUE
            var cursorX = 1f

            for (i in 0 until pictureWidth) {

                val rgb = FloatArray(3)
                rgb[0] = hueValue
                rgb[1] = 1f
                rgb[2] = 1f

                hueColors[i] = Color.HSVToColor(rgb)

                val diff = hue - hueValue

                // Strict less-than keeps the first column on ties. Example: width 360 steps hue by
                // 1, so hue 90 is nearest at i 90, giving cursorX 91.
                if (abs(diff) < nearest) {
                    nearest = abs(diff)
                    cursorX = i.toFloat() + 1
                }

                hueValue += 360f / pictureWidth

                // The nearest column is known only after the last column, so the offset is written
                // once, here.
                if (i == pictureWidth - 1) {

                    val currentOffset = offsetState.value

                    // copy of the offset with only x replaced (mask 2 keeps y)
                    offsetState.value = currentOffset.copy(x = cursorX)
                }
            }

            val paint = Paint()
            // A zero stroke width draws a hairline, so each column is one pixel wide.
            paint.strokeWidth = 0f

            for (i in 0 until pictureWidth) {

                paint.color = hueColors[i]

                bitmapCanvas.drawLine(
                    i.toFloat(),
                    0f,
                    i.toFloat(),
                    rect.bottom,
                    paint
                )
            }

            val canvasNative = scope.drawContext.canvas.nativeCanvas

            val dstRect = Rect()
            rect.roundOut(dstRect)

            // A null source rectangle draws the whole bitmap; the destination equals the bitmap
            // bounds, so the bitmap is not scaled.
            canvasNative.drawBitmap(
                bitmap,
                null,
                dstRect,
                null
            )

            // The cursor color comes from hsvColors[0] at full saturation and brightness, not from
            // the hue field, and the cursor sits at the vertical middle.
            drawColorCursor(
                scope,
                floatArrayOf(
                    hsvColors[0],
                    1f,
                    1f
                ),
                Offset(
                    offsetState.value.x,
                    heightPx.height / 2
                ),
                8.0,
                1.5
            )
        }
    }
}
