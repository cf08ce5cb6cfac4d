package app.ui2

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.J_2
import app.callbacks.FrameSource
import app.animation2.AnimationSpec2
import app.chat.handlers.AnimationSpecAlt
import app.chat.handlers.StateUpdateLambda
import app.viewaction.ChatComposables
import statehandlers.ValueChangeLambda

/**
 * Suspend handler for pointer gestures. It builds the start, drag and end callbacks
 * and hands them to one of two gesture detectors, chosen by [enabled].
 */
internal class PointerGestureHandler(
    private val enabled: Boolean,
    private val stateRef: MutableState<Boolean>,
    private val threshold: Float,
    private val callbackHolder: FrameSource,
    private val scope: R8.f_2
) {
    /**
     * The spec class is the only thing [enabled] changes; both branches pass the same start, drag,
     * end and cancel callbacks.
     */
    suspend operator fun invoke(pointerEvent: J_2) {
        val stateUpdate = StateUpdateLambda(stateRef, 11)

        // Built once per call, so every drag event handled in this call uses the same threshold,
        // callback holder and scope.
        val dragLambda = DragLambda(threshold, callbackHolder, scope)

        // Used for both the end and the cancel callback.
        val valueChange = ValueChangeLambda(stateRef, 15)

        if (enabled) {
            ChatComposables.awaitGestures(
                pointerEvent,
                AnimationSpec2(stateUpdate, dragLambda, valueChange, valueChange, null)
            )
        } else {
            ChatComposables.awaitGestures(
                pointerEvent,
                AnimationSpecAlt(stateUpdate, dragLambda, valueChange, valueChange, null)
            )
        }
    }
}
