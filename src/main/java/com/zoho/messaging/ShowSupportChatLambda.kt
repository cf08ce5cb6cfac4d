package com.zoho.messaging

import kotlinx.coroutines.CoroutineScope
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil

/**
 * Opens the SalesIQ chat when it is enabled, otherwise the submit-ticket screen.
 */
class ShowSupportChatLambda(
    @JvmField val fragment: BotChatFragment,
    @JvmField val subject: String,
    @JvmField val description: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // useBot decides whether botId or flowId is used for the hook lookup. The other id is
        // ignored.
        val orgId = if (fragment.useBot) {
            fragment.botId
        } else {
            fragment.flowId
        }

        val hook = ZInternalUtil.getASAPHook(orgId)

        // requireActivity throws if the fragment is detached, so both branches need an attached
        // fragment.
        if (hook.isSaleIqEnabled()) {
            hook.showSaleIqChat(fragment.requireActivity())
        } else {
            hook.showSubmitTicket(
                fragment.requireActivity(),
                subject,
                description,
                // A submitted ticket closes the chat screen, as the
                // answer bot's fragment does.
                ZDChatCallback.ZDAsapHook.ZDTicketSuccess { fragment.requireActivity().finish() }
            )
        }
    }
}
