package app.colorpicker

import app.crypto.keys.MutableState
import app.ui.geometry.ColorParser
import app.ui.geometry.Size2
import com.squareup.wire.o_2

/**
 * Clamps a drag position into the measured panel and reports its value: mode 0 gives a hue, any
 * other mode gives saturation and brightness.
 */
internal class DragPositionHandler(
    private val sizeState: MutableState<Size2>,
    private val colorState: MutableState<ColorParser>,
    private val callback: MutableState<Any?>,
    private val mode: Int
) : (ColorParser) -> Unit {

    override fun invoke(offset: ColorParser) {

        when (mode) {

            0 -> { // Hue Bar

                val width = Size2.d(sizeState.value.a)

                // A zero width would divide by zero below, so the drag is ignored.
                if (width <= 0f) return

                val clampedX = ColorParser.d(offset.a).coerceIn(0f, width)

                val clampedOffset = ColorParser(
                    o_2.e(clampedX, 0f)
                )

                colorState.value = clampedOffset

                // Example: x 150 on a 300-wide bar gives hue 180.
                val hue = clampedX * 360f / width

                // The callback's shape depends on mode, and a mismatched callback fails this cast.
                val onHueChanged =
                    callback.value as (Float) -> Unit

                onHueChanged(hue)
            }

            else -> { // Color Area

                val panelSize = sizeState.value.a

                val w = Size2.d(panelSize)
                val h = Size2.b(panelSize)

                if (w <= 0f || h <= 0f) return

                val clampedX =
                    ColorParser.d(offset.a).coerceIn(0f, w)

                val clampedY =
                    ColorParser.e(offset.a).coerceIn(0f, h)

                val clampedOffset = ColorParser(
                    o_2.e(clampedX, clampedY)
                )

                colorState.value = clampedOffset

                val saturation = clampedX / w
                // Y grows downward, so the top edge gives brightness 1 and the bottom edge gives
                // 0.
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
