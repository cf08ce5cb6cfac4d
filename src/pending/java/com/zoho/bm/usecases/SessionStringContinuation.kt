// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zoho.bm.usecases

import com.zoho.bm.chat.database.ZDGCSessionEntity
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a suspended rateMessage call, including two texts and the session; label
 * marks where to continue.
 */
class SessionStringContinuation(useCases: ChatMessageUseCases, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var containingClass: ChatMessageUseCases? = null
    var firstText: String? = null
    var secondText: String? = null
    var session: ZDGCSessionEntity? = null
    var result: Any? = null
    var label: Int = 0
    val useCases: ChatMessageUseCases = useCases

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw Result value, either the success value or a Result.Failure wrapper.
        this.result = result.value
        // The sign bit marks the call as a resumption.
        label = (label or Int.MIN_VALUE)
        return useCases.rateMessage(null, null, null, this)
    }
}
