/*
 * A Message callback that ignores its message, for callers needing one.
 */
package com.zoho.gc.usecases

import com.zoho.desk.conversation.pojo.Message

object NoOpMessageLambda : (Message) -> Unit {
    override fun invoke(message: Message) {
        // Do nothing
    }
}
