// The coroutine base classes and Result internals belong to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.zoho.bm.usecases

import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.desk.conversation.pojo.Message
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// Cancels the message's upload, skips it in the store, then refreshes or reports the error.
class MessageSendLambda(
    val controller: ChatSessionController,
    val message: Message,
    val session: ZDGCSessionEntity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Resumption point of the state machine: 0 before start, 1 after the upload cancel, 2 while
     * the store skip runs, 3 while messages refresh; any other value means resume came before
     * invoke.
     */
    var label: Int = 0

    /**
     * Starting the lambda copies it through create, so each call gets its own label, and then runs
     * the first step with a Unit result.
     */
    override fun invoke(arg: Any?, completion: Any?): Any? {
        return (create(arg, completion as Continuation<*>) as MessageSendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val skipResult: Any?
        when (label) {
            0, 1 -> {
                result.getOrThrow()
                if (label == 0) {
                    label = 1
                    // If cancelUpload suspends, the label is already 1, so the resume re-enters
                    // this branch and goes straight on to the skip without cancelling twice.
                    if (controller.cancelUpload(message) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val store = controller.messageSender
                label = 2
                // Label 2 is set before the store call, so a suspended skip resumes in the branch
                // below; a direct return is unwrapped from its Result here instead.
                skipResult = suspend { store.skip(message, session) }.startCoroutineUninterceptedOrReturn(this as Continuation<Result<Any?>>)
                    .let { if (it === COROUTINE_SUSPENDED) it else (it as Result<Any?>).value }
                if (skipResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            2 -> {
                // On resumption the store's Result arrives boxed.
                skipResult = (result.getOrThrow() as Result<Any?>).value
            }
            3 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A Failure from the store goes to handleError; a non-null success triggers
        // refreshMessages under label 3, while null ends the lambda without a refresh.
        if (skipResult !is Result.Failure) {
            if (skipResult != null) {
                label = 3
                if (suspend { controller.refreshMessages() }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        } else {
            controller.handleError(skipResult.exception)
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MessageSendLambda(controller, message, session, completion as Continuation<Any?>)
    }
}
