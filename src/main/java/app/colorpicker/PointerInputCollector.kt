/*
 * Listens for taps in the scope and gives the press handler and the tap handler forwarders that
 * are built around the same callback.
 */
package app.colorpicker

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerInputCollector(
    private val callback: (Any?) -> Any?
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {

        // no double-tap or long-press handlers (the defaults)
        scope.detectTapGestures(

            onPress = PressPositionForwarder(
                target = callback
            ),

            onTap = TapPositionForwarder(
                callback = callback
            )
        )
    }
}
