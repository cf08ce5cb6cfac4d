/*
 * Runs one DragGestureTracker over every gesture in the scope, so its followed pointer id carries
 * between gestures until the next first down resets it.
 */
package app.colorpicker

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerDragWatcher(
    private val callback: (Any?) -> Any?
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(
        scope: PointerInputScope
    ) {

        val tracker =
            DragGestureTracker(callback)

        scope.awaitEachGesture { with(tracker) { invoke() } }
    }
}
