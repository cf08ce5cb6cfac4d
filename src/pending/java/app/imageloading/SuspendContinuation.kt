/*
 * Continuation for ComposeBridgeUtils.awaitLifecycle that keeps a lifecycle field, a ref, the last
 * result and a label; each resume re-enters that function with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imageloading

import androidx.lifecycle.t
import app.keys.ComposeBridgeUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var lifecycle: t? = null
    var ref: Ref.ObjectRef<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 1 becomes Int.MIN_VALUE or 1 before awaitLifecycle runs again with this object.
        label = label or Int.MIN_VALUE
        return ComposeBridgeUtils.awaitLifecycle(null, this)
    }
}
