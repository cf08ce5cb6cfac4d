package app.colorpicker

import androidx.compose.ui.geometry.Offset

/**
 * A tap's offset, handed to the callback.
 */
internal class TapPositionForwarder(
    private val callback: (Any?) -> Any?
) : (Offset) -> Unit {

    override fun invoke(value: Offset) {

                // The offset is handed to callback as it is, and Unit is returned.
                callback(
                    value
                )
    }
}
