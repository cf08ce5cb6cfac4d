@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen2

import app.ui.util.AnchoredDraggableState
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [AnchoredDraggableState.snapToValue]: stores the
 * result of this step and calls [AnchoredDraggableState.snapToValue] again.
 */
class SuspendedCallContinuation(
    val owner: AnchoredDraggableState<*>,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    // Stored unboxed, so the initial value is null
    var `$result`: Result<Any?> = Result.success(null)

    var `label`: Int = 0

    var lastState: AnchoredDraggableState<*>? = null

    /**
     * The result must be stored before re-entering, because snapToValue reads it back from this
     * object rather than from its arguments.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.`$result` = result
        // The sign bit marks this as a resumed call, so it is not taken for a fresh one.
        this.`label` = this.`label` or Integer.MIN_VALUE
        return owner.snapToValue(null, null, this)
    }
}
