/*
 * Runs the gesture launch inside coroutineScope, so it suspends until both child coroutines
 * complete.
 */
package app.ui.core

import kotlinx.coroutines.coroutineScope

suspend fun PointerInputLauncher(
    pointerEvent: androidx.compose.ui.input.pointer.J_2,
    layoutResult: DatePickerContract,
    selector: androidx.compose.foundation.text.selection.q0_2,
) = coroutineScope {
    PointerGestureCoroutine(pointerEvent, layoutResult, selector)
}
