// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class StepResumeContinuation(
    val owner: StoreStep,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * These fields hold execute's locals while it is suspended. The label records the resume
     * point.
     */
    var savedRef: Ref.ObjectRef<*>? = null
    var savedState: Any? = null
    var savedOwner: StateStore? = null
    var savedEntry: Any? = null
    var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the resumed call to reuse this continuation.
        label = label or Int.MIN_VALUE
        // Re-enters execute with this continuation, so it resumes from the saved fields and
        // result, not from the argument.
        return owner.execute(null, this)
    }
}
