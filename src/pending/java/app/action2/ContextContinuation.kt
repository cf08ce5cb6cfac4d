/*
 * Holds one suspended call's Context, its resume result and a state word. When resumed, it stores
 * the result, flags the state and passes itself back to o_2.h.
 */
package app.action2

import android.content.Context
import com.squareup.wire.o_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var context: Context? = null
    var result: Any? = null
    var state: Int = 0
    override fun invokeSuspend(causeOrResult: Result<Any?>): Any? {
        this.result = causeOrResult
        // Sign bit marks the continuation as being resumed
        this.state = this.state or Int.MIN_VALUE
        return o_2.h(null, this)
    }
}
