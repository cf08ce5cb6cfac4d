// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zoho.bm.usecases

import com.zoho.bm.chat.database.ZDGCSessionEntity
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a suspended initiateSession call; label records the point to continue from.
 */
class SessionCallContinuation(controller: ChatSessionController, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var containingClass: ChatSessionController? = null
    var savedValue: Any? = null
    var session: ZDGCSessionEntity? = null
    var result: Any? = null
    var label: Int = 0
    val controller: ChatSessionController = controller

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw Result value, either the success value or a Result.Failure wrapper.
        this.result = result.value
        // The sign bit marks the call as a resumption.
        label = (label or Int.MIN_VALUE)
        return controller.initiateSession(this)
    }
}
