// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen2

import app.ui.util.AnchoredDraggableState
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
    private val source: AnchoredDraggableState,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * These fields hold state kept between suspensions.
     */
    var owner: AnchoredDraggableState? = null
    var result: Result<Any?> = Result.success(null)
    var flags: Int = 0

    /**
     * Runs on resumption: stores the result and calls snapTo again with this continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit marks the call as a resumption.
        this.flags = flags or Int.MIN_VALUE
        return source.snapTo(null, null, null, this)
    }
}
