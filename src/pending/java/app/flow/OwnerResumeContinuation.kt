// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import holders.FlowHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerResumeContinuation(
    val owner: StateStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * These fields hold load's locals while it is suspended. The label records where to resume.
     */
    var savedFlow: FlowHolder? = null
    var savedOwner: StateStore? = null
    var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the resumed call to reuse this continuation.
        label = label or Int.MIN_VALUE
        // Re-enters load with this continuation, so it resumes from the saved fields and result,
        // not from the argument.
        return owner.load(null, this)
    }
}
