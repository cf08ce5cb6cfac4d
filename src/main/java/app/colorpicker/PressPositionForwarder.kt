/*
 * Passes each press position from a press gesture on to a callback held as an untyped target. The
 * gesture scope is not used.
 */
package app.colorpicker

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

/**
 * A press's offset, handed to the callback.
 */
internal class PressPositionForwarder(
    private val target: Any
) : suspend (PressGestureScope, Offset) -> Unit {

    private var position = Offset.Zero

    override suspend fun invoke(
        viewModelScope: PressGestureScope,
        offset: Offset
    ) {

        position = offset

                // The target is cast on every press. A target that is not a one-argument function
                // throws ClassCastException here.
                val callback =
                    target
                        as (Offset) -> Unit

                callback(
                    position
                )
    }
}
