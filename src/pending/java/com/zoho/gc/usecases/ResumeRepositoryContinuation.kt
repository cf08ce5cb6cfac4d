/*
 * Continuation that re-enters ChatConfigLoader.loadGcInfo after storing its input and setting
 * label's sign bit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.gc.usecases

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeRepositoryContinuation(
    val owner: ChatConfigLoader,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    var result: Any? = null
    var input: Any? = null
    var label: Int = 0

    override fun invokeSuspend(input: Result<Any?>): Any? {
        this.input = input
        label = label or Int.MIN_VALUE
        val result = owner.loadGcInfo(this)
        // The suspension marker is passed through untouched, and any other value is wrapped in
        // Result before returning.
        return if (result === COROUTINE_SUSPENDED) {
            result
        } else {
            Result<Any?>(result)
        }
    }
}
