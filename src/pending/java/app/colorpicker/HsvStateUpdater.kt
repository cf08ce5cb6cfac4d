package app.colorpicker

import app.coroutines.LaunchScope
import app.crypto.keys.MutableState

/**
 * Effect body that publishes hue, saturation and brightness as one new array each run.
 */
internal class HsvStateUpdater(
    private val hue: Float,
    private val saturation: Float,
    private val brightness: Float,
    private val colorState: MutableState<FloatArray>
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        val hsv = floatArrayOf(hue, saturation, brightness)
        colorState.value = hsv
    }

}
