// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zoho.bm.usecases

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Holds the state of a suspended disconnectSession call so it can continue where it stopped; label
 * records the resume point.
 */
class DCallContinuation(controller: ChatSessionController, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var containingClass: ChatSessionController? = null
    var savedValue: Serializable? = null
    var objectRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0
    val controller: ChatSessionController = controller

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw Result value, either the success value or a Result.Failure wrapper.
        this.result = result.value
        // The sign bit marks the call as a resumption.
        label = (label or Int.MIN_VALUE)
        return controller.disconnectSession(null, this)
    }
}
