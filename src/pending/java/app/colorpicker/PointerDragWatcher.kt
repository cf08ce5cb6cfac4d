package app.colorpicker

import androidx.compose.ui.input.pointer.J_2
import app.viewaction.ChatComposables

/**
 * A new tracker is built on each call, so pointerId is never shared between gestures.
 */
internal class PointerDragWatcher(
    private val callback: (Any?) -> Any?
) : suspend (J_2) -> Unit {

    override suspend fun invoke(
        scope: J_2
    ) {

        val tracker =
            DragGestureTracker(callback)

        ChatComposables.n(scope, tracker)
    }
}
