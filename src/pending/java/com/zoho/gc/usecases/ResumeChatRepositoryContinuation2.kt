/*
 * Continuation for ChatActionHandler.refreshChatState that keeps the resumed result and sets
 * label's sign bit (for example, 1 becomes -2147483647) before calling refreshChatState with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.gc.usecases

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeChatRepositoryContinuation2(
    val owner: ChatActionHandler,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    var savedOwner: ChatActionHandler? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.refreshChatState(this)
    }
}
