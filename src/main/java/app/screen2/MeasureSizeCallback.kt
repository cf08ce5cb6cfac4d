/*
 * Converts a measured height to Dp and stores it in widthState, capped at maxWidthState. With
 * consumer 0 the object acts as the size callback itself. Any other value treats the argument as a
 * Modifier and returns a new Modifier.onSizeChanged that wraps a consumer-0 copy sharing the same
 * states.
 */
package app.screen2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class MeasureSizeCallback(
    private val density: Density,
    private val widthState: MutableState<Dp>,
    private val maxWidthState: MutableState<Dp>,
    private val widthValuePropConsumer: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (widthValuePropConsumer) {
            0 -> {
                val rawHeight = (p1 as IntSize).height
                // For example, a 300 px height at density 2 gives 150.dp; with a 120.dp maximum,
                // widthState becomes 120.dp.
                widthState.value = minOf(maxWidthState.value, with(density) { rawHeight.toDp() })
            }
            else -> {
                p1 as Modifier
                @Suppress("UNCHECKED_CAST")
                return Modifier.onSizeChanged(
                    MeasureSizeCallback(density, widthState, maxWidthState, 0) as (IntSize) -> Unit
                )
            }
        }
        return Unit
    }
}
