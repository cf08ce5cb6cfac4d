// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.handlers

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DetectHorizontalDragContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * The orientation, dragScope, offsetRef, onDrag and pointerScope fields are neither read nor
     * written in this class; only result and flags are.
     */
    var orientation: Orientation? = null
    var dragScope: PointerInputScope? = null
    var offsetRef: Ref.LongRef? = null
    var onDrag: Function1<*, *>? = null
    var pointerScope: PointerInputScope? = null
    var result: Result<Any?> = Result.success(null)
    var flags: Int = 0

    /**
     * Saves the result, then calls FlowValue.g with null, 0L, null and this continuation,
     * returning its value as is.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added and the low bits are kept; e.g. flags 3 becomes Int.MIN_VALUE
        // + 3.
        flags = flags or Int.MIN_VALUE
        return FlowValue.g(
            null,
            0L,
            null,
            this
        )
    }
}
