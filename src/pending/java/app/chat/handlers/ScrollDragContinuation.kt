/*
 * Holds the resume state for DragController.performDrag, which is the resumed result, an owner
 * slot and a label. On resume, it stores the result and re-enters performDrag with null arguments,
 * passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.handlers

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ScrollDragContinuation(
    private val outer: DragController,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var owner: DragController? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the suspending call.
        label = label or Int.MIN_VALUE
        return outer.performDrag(null, null, null, this)
    }
}
