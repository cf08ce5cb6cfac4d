@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of SuspendTask.emit; resuming it calls emit again.
class SuspendContinuation(
    @JvmField val owner: SuspendTask,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    /**
     * emit reads result and label when this continuation resumes it; label starts at 0 before the
     * first call.
     */
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE // sign bit marks a resumed call
        return owner.emit(null, this)
    }
}
