package com.zoho.messaging

import client.WmsClientRegistry
import com.zoho.bm.chat.util.clearBotData
import com.zoho.gc.gc_base.Logger

/**
 * The end-chat dialog's proceed step: the
 * realtime connection is dropped and the bot's data cleared (ChatUiState.clearBotData is bm's clearBotData;
 * PexConnectionUtil the built WmsClientRegistry).
 */
class EndChatProceedLambda(val target: BotChatFragment) : () -> Any? {
    override fun invoke(): Any? = target.let { fragment ->
                val id = if (fragment.useBot) {
                    fragment.botId
                } else {
                    fragment.flowId
                }
                val context = fragment.requireContext()
                val callback = EndChatClearCallback(fragment)
                // The PEX connection for this user is dropped before the bot data is cleared. This
                // happens only if it is currently connected.
                if (WmsClientRegistry.isConnected(BusinessMessaging.userId)) {
                    WmsClientRegistry.disconnect(BusinessMessaging.userId)
                    Logger.checkAndLogMessage("PEX Disconnected")
                }
                clearBotData(
                    context,
                    id,
                    callback,
                )
            }
}
