// The coroutine base classes and the Result constructor are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zoho.bm.usecases

import app.chat.ChatCallbackHandler
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.util.ApiErrorParser
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a suspended transferToAgent call; label records the resume point.
 */
class ResultWrapContinuation(handler: ChatCallbackHandler, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var containingClass: ChatCallbackHandler? = null
    var session: ZDGCSessionEntity? = null
    var errorParser: ApiErrorParser? = null
    var result: Any? = null
    var label: Int = 0
    val handler: ChatCallbackHandler = handler

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the call as a resumption.
        label = (label or Int.MIN_VALUE)
        val obj = handler.transferToAgent(null, null, this)
        // The suspension marker must pass through unwrapped. Any other outcome is wrapped in a
        // Result, so callers up the chain receive a Result and not the bare value.
        return if (obj === COROUTINE_SUSPENDED) obj else Result<Any?>(obj)
    }
}
