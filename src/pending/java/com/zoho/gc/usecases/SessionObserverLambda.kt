/*
 * Suspend lambda bound to a ChatActionHandler, whose state picks one of two bodies. invoke always
 * builds a fresh copy through create and runs it with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.gc.usecases

import com.zoho.answerbot.ObserverAdapter
import com.zoho.gc.chat.util.ChatPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SessionObserverLambda(
    val owner: ChatActionHandler,
    completion: Continuation<Any?>?,
    val state: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // In the copy, any state other than 0 becomes 1, and the value argument is ignored.
        return when (state) {
            0 -> SessionObserverLambda(owner, completion as Continuation<Any?>, 0)
            else -> SessionObserverLambda(owner, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as SessionObserverLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                // State 0 passes a no-op ObserverAdapter to i on the owner's sessionLiveData.
                owner.messageSender.sessionLiveData.i(ObserverAdapter(6, ObserverLambdaHolder.NO_OP_INSTANCE))
                return Unit
            }
            else -> {
                // Any other state passes SessionStateObserver instances to f on both
                // sessionLiveData and ChatPreferences.chatState, with 0 for the first and 1 for
                // the second.
                owner.messageSender.sessionLiveData.f(ObserverAdapter(6, SessionStateObserver(owner, 0)))
                ChatPreferences.chatState.f(ObserverAdapter(6, SessionStateObserver(owner, 1)))
                return Unit
            }
        }
    }
}
