package app.colorpicker

import androidx.compose.ui.input.pointer.G_2
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.s_2
import androidx.compose.ui.input.pointer.t
import app.chat.handlers.GestureHelper
import app.ui.geometry.ColorParser

/**
 * Reports the first change and every later change of one pointer to callback, consuming each one
 * in the Initial pass.
 */
internal class DragGestureTracker(
    private val callback: (Any?) -> Any?
) : suspend (G_2) -> Unit {

    private var pointerId = 0L

    override suspend fun invoke(
        scope: G_2
    ) {

        // wait for first press
        val firstChange: t =
            GestureHelper.b(
                scope,
                false,
                PointerEventPass.Initial
            )

        callback(
            ColorParser(firstChange.c)
        )

        firstChange.a() // consume

        // The pointer id is kept, so later events can be matched to this pointer.
        pointerId = firstChange.a

        // follow active pointer
        while (true) {

            val event =
                scope.b(
                    PointerEventPass.Initial
                )

            // If no change matches pointerId, the first change whose d is set is followed instead.
            // With none, tracking ends.
            var change =
                event.a.firstOrNull {
                    s_2.a(it.a, pointerId)
                }

            if (change == null) {

                change =
                    event.a.firstOrNull {
                        it.d
                    } ?: break
            }

            // A change with d cleared ends tracking.
            if (!change.d) break

            pointerId = change.a

            callback(
                ColorParser(change.c)
            )

            change.a() // consume
        }
    }
}
