// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.zoho.bm.usecases

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Two empty suspend lambdas share this class; kind tells them apart.
class EmptySuspendLambda(arity: Int, completion: Continuation<Any?>?, val kind: Int) :
    SuspendLambda(arity, completion), (Any?) -> Any? {

    /**
     * Called by the coroutine machinery to get a fresh instance per start; each copy keeps the
     * same kind and arity 1, so both empty lambdas can be restarted on their own.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> EmptySuspendLambda(1, continuation, 0)
            else -> EmptySuspendLambda(1, continuation, 1)
        }
    }

    /**
     * The argument is the caller's continuation, cast to Continuation<Any?> before it is bound to
     * a new instance of the same kind.
     */
    override fun invoke(arg: Any?): Any? {
        val continuation = arg as Continuation<Any?>
        when (kind) {
            0 -> {
                EmptySuspendLambda(1, continuation, 0)
                return Unit
            }
            else -> {
                EmptySuspendLambda(1, continuation, 1)
                return Unit
            }
        }
    }

    /**
     * Neither kind has a body: getOrThrow rethrows any exception the resumption carried, otherwise
     * the lambda completes at once with Unit and never suspends.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                result.getOrThrow()
                return Unit
            }
        }
    }
}
