/*
 * When run, stores a fixed hue, saturation and brightness in shared state, without using the
 * coroutine scope.
 */
package app.colorpicker

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal class HsvStateUpdater(
    private val hue: Float,
    private val saturation: Float,
    private val brightness: Float,
    private val colorState: MutableState<FloatArray>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A new array replaces the held value, and that replacement is what notifies state
        // readers.
        val hsv = floatArrayOf(hue, saturation, brightness)
        colorState.value = hsv
    }

}
