// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IteratorResumeContinuation(
    val owner: StateStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * These fields hold runSteps' locals, including the iterator position, so iteration continues
     * where it suspended.
     */
    var savedInput: Any? = null
    var savedKey: Serializable? = null
    var savedSource: Any? = null
    var savedOwner: StateStore? = null
    var savedIterator: Iterator<*>? = null
    var savedStep: StoreStep? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the resumed call to reuse this continuation.
        label = label or Int.MIN_VALUE
        // Re-enters runSteps with this continuation, so it resumes from the saved label and
        // fields.
        return owner.runSteps(this)
    }
}
