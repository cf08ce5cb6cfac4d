// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.zoho.bm.usecases

import app.ui.binding.AnimationSource
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.platform.proto.ui.item.ZPAction
import ui.events.ActionKey
import app.platform.model.ZPActionData
import app.proto.ChatMessageManager
import app.screen.ScreenState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several suspend lambdas share this class; kind selects which body runs.
class MessageUpdateLambda(val payload: Any?, val owner: Any?, completion: Continuation<Any?>?, val kind: Int) :
    SuspendLambda(1, completion), (Any?) -> Any? {

    /**
     * The copy keeps payload, owner and kind, so a restarted lambda runs the same body as this
     * one.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> MessageUpdateLambda(payload, owner, continuation, 0)
            1 -> MessageUpdateLambda(payload, owner, continuation, 1)
            else -> MessageUpdateLambda(payload, owner, continuation, 2)
        }
    }

    /**
     * A fresh copy bound to the given continuation runs its body directly with a Unit result; the
     * bodies make only plain calls, so Unit comes back unless an exception is thrown.
     */
    override fun invoke(arg: Any?): Any? {
        val continuation = arg as Continuation<Any?>
        return when (kind) {
            0 -> MessageUpdateLambda(payload, owner, continuation, 0).invokeSuspend(Result.success(Unit))
            1 -> MessageUpdateLambda(payload, owner, continuation, 1).invokeSuspend(Result.success(Unit))
            else -> MessageUpdateLambda(payload, owner, continuation, 2).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.getOrThrow()
                // Kinds 0 and 1 share one loop: payload is read as a list of messages and each is
                // written back through a data store keyed by its chat's messageId, owner being a
                // ChatMessageManager here and a ChatUseCase in kind 1. An empty list writes
                // nothing.
                for (message in payload as ArrayList<Message>) { (owner as ChatMessageManager).dataStore.updateChat(message, message.chat.messageId) }
                return Unit
            }
            1 -> {
                result.getOrThrow()
                for (message in payload as ArrayList<Message>) { (owner as ChatUseCase).chatDataStore.updateChat(message, message.chat.messageId) }
                return Unit
            }
            else -> {
                result.getOrThrow()
                // Kind 2 reads payload as an optional AnimationSource; a null payload or a null
                // message field skips the action, otherwise the stored action is rebuilt as a
                // ZPAction with the same key, methodId and arguments and passed with the original
                // to proceedDoPerform.
                val messageField = (payload as AnimationSource?)?.getMessageField()
                if (messageField != null) {
                    val previousAction = messageField[ActionKey]
                    val proceedDoPerform = (owner as ScreenState).proceedDoPerform
                    val zpAction = ZPAction(previousAction.key, previousAction.methodId, arguments = previousAction.arguments)
                    proceedDoPerform(ZPActionData(previousAction, zpAction))
                }
                return Unit
            }
        }
    }
}
