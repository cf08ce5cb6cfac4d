package com.zoho.messaging

import com.zoho.desk.conversation.util.ZDUtil

/**
 * Resets the end-chat flag in ZDUtil.
 */
class ResetEndChatLambda : () -> Unit {

    override fun invoke() {
        ZDUtil.setEndChatValue(false)
    }

    companion object {
        /**
         * The lambda holds no state, so one shared instance serves every caller.
         */
        @JvmField
        val instance = ResetEndChatLambda()
    }
}
