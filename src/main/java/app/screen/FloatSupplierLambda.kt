package app.screen

import androidx.compose.runtime.mutableFloatStateOf

class FloatSupplierLambda(
    val selector: Int,
    val value: Float
) : () -> Any? {

    override fun invoke(): Any? {
        // Selector 0 returns the float unchanged. Every other selector returns mutableFloatStateOf(value).
        return when (selector) {
            0 -> value
            1 -> mutableFloatStateOf(value)
            2 -> mutableFloatStateOf(value)
            else -> mutableFloatStateOf(value)
        }
    }
}
