/*
 * Turns a touch offset into a clamped cursor offset and a color value. Mode 0 treats the panel as
 * a hue bar and reports a hue from x; any other mode treats it as a saturation and brightness
 * area. The size comes from shared state, and nothing is stored or reported while that size is not
 * positive.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

internal class DragPositionHandler(
    private val sizeState: MutableState<Size>,
    private val colorState: MutableState<Offset>,
    private val callback: MutableState<Any?>,
    private val mode: Int
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {

        when (mode) {

            0 -> { // Hue Bar

                val width = sizeState.value.width

                if (width <= 0f) return

                val clampedX = offset.x.coerceIn(0f, width)

                val clampedOffset = Offset(clampedX, 0f)

                colorState.value = clampedOffset

                // Example: width 300 and x 150 give hue 180; x is clamped first, so the hue stays
                // within 0 to 360.
                val hue = clampedX * 360f / width

                // The callback is read from state on every call, so replacing that state swaps the
                // listener; here it must take one Float.
                val onHueChanged =
                    callback.value as (Float) -> Unit

                onHueChanged(hue)
            }

            else -> { // Color Area

                val panelSize = sizeState.value

                val w = panelSize.width
                val h = panelSize.height

                if (w <= 0f || h <= 0f) return

                val clampedX =
                    offset.x.coerceIn(0f, w)

                val clampedY =
                    offset.y.coerceIn(0f, h)

                val clampedOffset = Offset(clampedX, clampedY)

                colorState.value = clampedOffset

                val saturation = clampedX / w
                // Brightness grows toward the top: h 100 and y 25 give 0.75, while w 200 and x 50
                // give saturation 0.25.
                val brightness = 1f - (clampedY / h)

                val onSaturationChanged =
                    callback.value as (Float, Float) -> Unit

                onSaturationChanged(
                    saturation,
                    brightness
                )
            }
        }
    }
}
