/*
 * A suspending loop calls the PopupLayout's onAnchorMoved whenever the anchor view's on-screen
 * position changes between frames. invoke builds a fresh copy through create, which stores the
 * scope, and starts it. invokeSuspend is a state machine where label 0 means first entry and label
 * 1 means resuming after a frame wait. The locationOnScreen array is shared state: its old values
 * are read before getLocationOnScreen overwrites it, so each check also records the position for
 * the next one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class PositionWatchCoroutine(
    val popupLayout: PopupLayout,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0

    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = PositionWatchCoroutine(this.popupLayout, completion as Continuation<Any?>)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as PositionWatchCoroutine).invokeSuspend(Result.success(Unit))
    }

    // Checks the anchor's screen position on every frame while the scope is active
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val scope: CoroutineScope
        // On resume after a frame, the pending position check runs first and control then
        // re-enters the loop. Any label other than 0 or 1 throws.
        if (this.label != 0) {
            if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            scope = this.scope as CoroutineScope
            result.getOrThrow()
            val layout = this.popupLayout
            val location = layout.locationOnScreen
            val oldX = location[0]
            val oldY = location[1]
            layout.anchorView.getLocationOnScreen(location)
            if (oldX != location[0] || oldY != location[1]) {
                layout.onAnchorMoved()
            }
        } else {
            result.getOrThrow()
            scope = this.scope as CoroutineScope
        }
        while (M8.H_2.d(scope)) {
            val onFrame = ResetLambda.ignoreLongSecond
            // Scope and label are saved before suspending so the resumed call can carry on. If u
            // returns the suspension marker, it is returned at once; otherwise the check runs
            // inline without suspending.
            this.scope = scope
            this.label = 1
            if (context[D0.R0_2.a] != null) throw ClassCastException()
            if (W.a0_2.a(context).u(onFrame, this) === coroutineSingletons) return coroutineSingletons
            val popupLayout = this.popupLayout
            val location = popupLayout.locationOnScreen
            val oldX = location[0]
            val oldY = location[1]
            popupLayout.anchorView.getLocationOnScreen(location)
            if (oldX != location[0] || oldY != location[1]) {
                popupLayout.onAnchorMoved()
            }
        }
        return Unit
    }
}
