/*
 * Continuation frame for ChatSessionHandler.showSnackBar: it keeps the result and label between
 * suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen2

import app.chat.session.ChatSessionHandler
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ZPActionContinuation(
    val owner: ChatSessionHandler,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var handler: ChatSessionHandler? = null
    var action: ZPAction? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspend function that it is being resumed.
        label = label or Int.MIN_VALUE
        // Re-enters showSnackBar with null arguments and this frame, so the call continues from
        // the label it saved.
        return owner.showSnackBar(null, null, null, this)
    }
}
