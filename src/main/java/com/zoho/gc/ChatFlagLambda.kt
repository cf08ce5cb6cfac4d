/*
 * Provides two shared no-argument callbacks. setFlag (mode 0) sets ChatPreferences.chatFlag to
 * true, while clearFlag, or any other mode, resets the end-chat value to false.
 */
package com.zoho.gc

import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.util.ChatPreferences

class ChatFlagLambda(val mode: Int) : Function0<Unit> {
    companion object {
        @JvmField val setFlag = ChatFlagLambda(0)
        @JvmField val clearFlag = ChatFlagLambda(1)
    }
    override fun invoke() {
        when (mode) {
            0 -> { ChatPreferences.chatFlag.value = true }
            else -> { ZDUtil.setEndChatValue(false) }
        }
    }
}
