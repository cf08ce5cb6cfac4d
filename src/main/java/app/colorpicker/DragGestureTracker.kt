/*
 * Follows one pointer through a gesture in the Initial pass, sending the first press and each
 * later position to the callback and consuming every change it handles. The followed id lives in a
 * field, so the loop can move to another pressed pointer when the followed one drops out of an
 * event.
 */
package app.colorpicker

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

internal class DragGestureTracker(
    private val callback: (Any?) -> Any?
) {

    private var pointerId = 0L

    // An extension of the gesture scope: AwaitPointerEventScope restricts its suspend calls to its receivers.
    suspend fun AwaitPointerEventScope.invoke() {

        // wait for first press
        val firstChange: PointerInputChange =
            awaitFirstDown(
                false,
                PointerEventPass.Initial
            )

        // Because requireUnconsumed is false, a down that another handler already consumed still
        // starts tracking here.
        callback(
            firstChange.position
        )

        firstChange.consume() // consume

        pointerId = firstChange.id.value

        // follow active pointer
        while (true) {

            val event =
                awaitPointerEvent(
                    PointerEventPass.Initial
                )

            var change =
                event.changes.firstOrNull {
                    it.id.value == pointerId
                }

            // Only when the followed id is missing from the event does any pressed pointer take
            // over; with none pressed, the gesture ends.
            if (change == null) {

                change =
                    event.changes.firstOrNull {
                        it.pressed
                    } ?: break
            }

            // A followed pointer that is present but released ends the gesture, even while other
            // pointers stay down.
            if (!change.pressed) break

            pointerId = change.id.value

            callback(
                change.position
            )

            change.consume() // consume
        }
    }
}
