// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.handlers

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Stores the resume result, then calls FlowValue.f again with null, 0L, null and this
 * continuation, returning whatever that call returns.
 */
class DetectDragContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var dragScope: PointerInputScope? = null
    var onDrag: Function1<*, *>? = null
    var result: Result<Any?> = Result.success(null)
    var flags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets the sign bit and keeps the low bits, so a repeat resume
        // changes nothing; e.g. 2 becomes Int.MIN_VALUE + 2.
        flags = flags or Int.MIN_VALUE
        return FlowValue.f(
            null as PointerInputScope?,
            0L,
            null,
            this
        )
    }
}
