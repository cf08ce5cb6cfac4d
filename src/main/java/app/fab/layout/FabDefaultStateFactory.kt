/*
 * Supplies initial Compose state objects chosen by a kind code, and the companion keeps one shared
 * instance per kind.
 */
package app.fab.layout

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class FabDefaultStateFactory(
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 to 3 each create a new float state starting at NaN, and kind 4 or any other
            // kind creates a boolean state starting at false.
            0 -> mutableFloatStateOf(Float.NaN)
            1 -> mutableFloatStateOf(Float.NaN)
            2 -> mutableFloatStateOf(Float.NaN)
            3 -> mutableFloatStateOf(Float.NaN)
            else -> mutableStateOf(false)
        }
    }

    companion object {
        @JvmField
        val FIRST_FLOAT_STATE = FabDefaultStateFactory(0)

        @JvmField
        val SECOND_FLOAT_STATE = FabDefaultStateFactory(1)

        @JvmField
        val THIRD_FLOAT_STATE = FabDefaultStateFactory(2)

        @JvmField
        val FOURTH_FLOAT_STATE = FabDefaultStateFactory(3)

        @JvmField
        val FALSE_STATE = FabDefaultStateFactory(4)
    }
}
