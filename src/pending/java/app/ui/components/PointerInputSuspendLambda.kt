/*
 * Starts gesture detection on the pointer scope it receives. It builds two callbacks from the
 * owner and both swipe states, then bundles them with a fixed tween spec and spring spec into an
 * AnimationSpecAlt. It hands that spec, with the scope, to ChatComposables.detectGestures and
 * suspends while that call runs.
 */
package app.ui.components

import androidx.compose.ui.input.pointer.J_2

import app.compose.lambdas.SwitchLambda

import app.chat.handlers.AnimationSpecAlt
import gestures.BottomSheetStateHolder
import gestures.GestureDefaults
import app.chat.handlers.SwitchingLambda

import scope.UiScope

import app.platform.model.SwipeState

import app.viewaction.ChatComposables

class PointerInputSuspendLambda(
    private val owner: UiScope,
    private val swipeState: SwipeState,
    private val pairedSwipeState: SwipeState
) : suspend (J_2) -> Unit {
    override suspend fun invoke(scope: J_2) {
        val menuCallback = SwitchingLambda(owner, swipeState, pairedSwipeState, 4)
        val dismissCallback = SwitchLambda(swipeState, pairedSwipeState, owner, 5)
        val tweenSpec = GestureDefaults.TWEEN
        val springSpec = BottomSheetStateHolder.SPRING
        val gestureSpec = AnimationSpecAlt(tweenSpec, dismissCallback, menuCallback, springSpec, null)
        ChatComposables.detectGestures(scope, gestureSpec)
    }
}
