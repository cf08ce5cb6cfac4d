/*
 * Continuation for ChatActionHandler.resetChatState: invokeSuspend stores the incoming result,
 * sets the sign bit of label and re-enters resetChatState with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.gc.usecases

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeChatRepositoryContinuation(
    val owner: ChatActionHandler,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.resetChatState(this)
    }
}
